package de.belsavo.util.gui;

import com.google.common.base.Function;

import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Something painted whose painting can be clipped to a shape.
 */
public interface Clippable {

	/**
	 * Sets the function that turns the painted bounds into the clip shape.
	 * 
	 * @param clipFunction
	 *            function from the bounds to the clip
	 */
	void setClip(Function<Rectangle, Shape> clipFunction);
}
