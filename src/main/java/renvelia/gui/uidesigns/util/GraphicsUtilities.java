package renvelia.gui.uidesigns.util;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Helpers for images and colours of the look and feel.
 */
public final class GraphicsUtilities {

	private static final Logger logger = Logger.getLogger(GraphicsUtilities.class);

	/** Folder of the images on the class path. */
	private static final String IMAGE_FOLDER = "/renvelia/gui/images/";

	private GraphicsUtilities() {
	}

	/**
	 * Loads an image from the image folder on the class path.
	 * 
	 * @param path
	 *            path of the image below the image folder
	 * @return the icon, or null (logged) if there is no such image
	 */
	public static ImageIcon createImageIcon(final String path) {
		final URL url = GraphicsUtilities.class.getResource(IMAGE_FOLDER + path);
		if (url == null) {
			logger.error("Image not found: " + path);
			return null;
		}
		return new ImageIcon(url, path);
	}

	/**
	 * Loads an image of the main or of the detail window; both hold images of
	 * the same names.
	 * 
	 * @param name
	 *            file name of the image
	 * @param mainwindow
	 *            true for the main window, false for the detail window
	 * @return the icon, or null (logged) if there is no such image
	 */
	public static ImageIcon createImageIcon(final String name, final boolean mainwindow) {
		return createImageIcon((mainwindow ? "main/" : "detail/") + name);
	}

	/**
	 * Returns the colour with the given opacity.
	 * 
	 * @param color
	 *            colour to take the red, green and blue parts from
	 * @param opacity
	 *            opacity in percent, 0 transparent, 100 opaque
	 * @return the new colour
	 */
	public static Color setOpacity(final Color color, final int opacity) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(opacity * 255 / 100f));
	}
}
