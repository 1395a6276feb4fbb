package renvelia.controller;

import renvelia.datamodel.DataAccessor;
import renvelia.gui.components.mainwindow.MainWindow;
import renvelia.gui.uidesigns.RenveliaLookAndFeel;

import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The program: it loads a test document and shows it.
 */
public class Renvelia {

	private static Renvelia activeInstance;

	/**
	 * Loads the test document and becomes the active instance.
	 * 
	 * @param document
	 *            the test document
	 * @throws IOException
	 *             if the file cannot be read or is not a test document
	 */
	public Renvelia(final File document) throws IOException {
		DataAccessor.load(document);
		activeInstance = this;
	}

	/**
	 * Starts the program on the test document named by the only argument.
	 * 
	 * @param args
	 *            the path of the test document
	 */
	public static void main(final String[] args) {
		if (args.length != 1) {
			System.err.println("Usage: renvelia <test document>");
			System.exit(1);
		}
		SwingUtilities.invokeLater(() -> {
			try {
				// The look and feel copies Swing's defaults, which are loaded first.
				UIManager.getLookAndFeelDefaults();
				UIManager.setLookAndFeel(new RenveliaLookAndFeel());
				new Renvelia(new File(args[0]));
			} catch (IOException | UnsupportedLookAndFeelException e) {
				System.err.println("Cannot open " + args[0] + ": " + e.getMessage());
				System.exit(1);
			}
			new MainWindow().setVisible(true);
		});
	}

	/**
	 * @return the running program, or null before a document is loaded
	 */
	public static Renvelia getActiveInstance() {
		return activeInstance;
	}
}
