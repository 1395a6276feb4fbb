package renvelia.gui;

import renvelia.gui.uidesigns.RenveliaLookAndFeel;
import renvelia.gui.uidesigns.util.ColorScheme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/** Support of the look-and-feel tests: installs it, paints headless into images. */
public final class Laf {

	private Laf() {
	}

	/**
	 * Installs RenveliaLookAndFeel as the program does: Swing's defaults are
	 * loaded first, since the look and feel copies resolved defaults.
	 */
	public static void install() {
		UIManager.getLookAndFeelDefaults();
		try {
			UIManager.setLookAndFeel(new RenveliaLookAndFeel());
		} catch (final UnsupportedLookAndFeelException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @return the component painted after a layout at the given size */
	public static BufferedImage paint(final Component c, final int width, final int height) {
		c.setSize(width, height);
		layout(c);
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	/** Lays out a component tree, as validation in a shown window would. */
	public static void layout(final Component c) {
		if (c instanceof Container) {
			((Container) c).doLayout();
			for (Component child : ((Container) c).getComponents()) {
				layout(child);
			}
		}
	}

	/** @return the colour that the scheme paints at a place along its direction */
	public static int rgb(final ColorScheme scheme, final ColorScheme.Direction direction, final int length,
			final int at) {
		final BufferedImage image = new BufferedImage(length, length, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = image.createGraphics();
		scheme.paintGradient(g, length, length, direction);
		g.dispose();
		return rgb(image, at, at);
	}

	/** @return the colour of a pixel, without alpha */
	public static int rgb(final BufferedImage image, final int x, final int y) {
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	/** @return the colour without alpha */
	public static int rgb(final Color color) {
		return color.getRGB() & 0xFFFFFF;
	}

	/** @return how many pixels have the colour */
	public static int count(final BufferedImage image, final Color color) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				count += rgb(image, x, y) == rgb(color) ? 1 : 0;
			}
		}
		return count;
	}
}
