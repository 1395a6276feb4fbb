package renvelia.gui.uidesigns.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static renvelia.gui.Laf.rgb;
import static renvelia.gui.uidesigns.util.ColorScheme.Direction.FROM_LEFT_TO_RIGHT;
import static renvelia.gui.uidesigns.util.ColorScheme.Direction.FROM_TOP_TO_BOTTOM;

import renvelia.gui.uidesigns.constants.WindowConstants;

import org.junit.jupiter.api.Test;

/** The stops of a gradient, as the three schemes of WindowConstants use them. */
class ColorSchemeTest {

	/** A stop of two equal colours paints flat, and so does the fill after it. */
	@Test
	void flatStopPaintsOneColour() {
		for (int y : new int[] { 0, 50, 99, 149 }) {
			assertEquals(0x505051, rgb(WindowConstants.MAIN_BACKGROUND, FROM_TOP_TO_BOTTOM, 150, y));
		}
	}

	/** The stretching stop runs over all that the fixed stop leaves. */
	@Test
	void stretchingStopSpansTheRest() {
		final ColorScheme detail = WindowConstants.DETAIL_BACKGROUND;
		assertEquals(0xB9B9B9, rgb(detail, FROM_TOP_TO_BOTTOM, 400, 0));
		assertEquals(174, rgb(detail, FROM_TOP_TO_BOTTOM, 400, 200) & 0xFF, 1);
		assertEquals(164, rgb(detail, FROM_TOP_TO_BOTTOM, 400, 399) & 0xFF, 1);
	}

	/** After the last fixed stop, its end colour fills the rest. */
	@Test
	void lastStopEndColourFillsTheRest() {
		final ColorScheme divider = WindowConstants.DIVIDER_BACKGROUND_GRADIENTS;
		assertEquals(204, rgb(divider, FROM_LEFT_TO_RIGHT, 30, 0) & 0xFF, 2);
		assertEquals(191, rgb(divider, FROM_LEFT_TO_RIGHT, 30, 5) & 0xFF, 2);
		for (int x = 10; x < 30; x++) {
			assertEquals(0xB2B2B2, rgb(divider, FROM_LEFT_TO_RIGHT, 30, x));
		}
	}
}
