package renvelia.gui.uidesigns.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;

/**
 * A gradient made of stops that are painted one after another along a
 * {@link Direction}. Each stop runs from its start to its end colour over its
 * extent in pixels; a stop whose two colours are equal paints flat. Stretching
 * stops share what the fixed stops leave of the painted length, in proportion
 * to their extents. Without a stretching stop, what is left is filled with the
 * end colour of the last stop.
 */
public class ColorScheme {

	/** The direction in which the stops follow each other. */
	public enum Direction {
		FROM_TOP_TO_BOTTOM, FROM_LEFT_TO_RIGHT
	}

	private final List<Stop> stops = new ArrayList<Stop>();

	/**
	 * Creates a scheme without stops, which paints nothing until stops are
	 * added.
	 */
	public ColorScheme() {
	}

	/**
	 * Creates a scheme of one stop that stretches over the whole length.
	 * 
	 * @param start
	 *            colour at the start
	 * @param end
	 *            colour at the end
	 */
	public ColorScheme(final Color start, final Color end) {
		add(1f, start, end, true);
	}

	/**
	 * Adds a stop of a fixed extent.
	 * 
	 * @param extent
	 *            extent of the stop in pixels
	 * @param start
	 *            colour at the start of the stop
	 * @param end
	 *            colour at the end of the stop
	 */
	public void add(final float extent, final Color start, final Color end) {
		add(extent, start, end, false);
	}

	/**
	 * Adds a stop.
	 * 
	 * @param extent
	 *            extent of the stop in pixels; for a stretching stop its share
	 *            of what is left
	 * @param start
	 *            colour at the start of the stop
	 * @param end
	 *            colour at the end of the stop
	 * @param stretch
	 *            whether the stop stretches over what the fixed stops leave
	 */
	public void add(final float extent, final Color start, final Color end, final boolean stretch) {
		stops.add(new Stop(extent, start, end, stretch));
	}

	/**
	 * Paints the stops into the rectangle from 0,0 of the given size.
	 * 
	 * @param g
	 *            graphics to paint with; its paint is restored afterwards
	 * @param width
	 *            width of the painted rectangle
	 * @param height
	 *            height of the painted rectangle
	 * @param direction
	 *            direction in which the stops follow each other
	 */
	public void paintGradient(final Graphics2D g, final int width, final int height, final Direction direction) {
		if (stops.isEmpty()) {
			return;
		}
		final boolean vertical = direction == Direction.FROM_TOP_TO_BOTTOM;
		final int length = vertical ? height : width;
		float fixed = 0f;
		float stretching = 0f;
		for (Stop stop : stops) {
			if (stop.stretch) {
				stretching += stop.extent;
			} else {
				fixed += stop.extent;
			}
		}
		final float left = Math.max(0f, length - fixed);
		final Paint oldPaint = g.getPaint();
		float position = 0f;
		for (Stop stop : stops) {
			final float extent = stop.stretch ? (stretching > 0f ? left * stop.extent / stretching : 0f) : stop.extent;
			final int from = Math.round(position);
			final int to = Math.min(length, Math.round(position + extent));
			if (to > from) {
				if (stop.start.equals(stop.end)) {
					g.setPaint(stop.start);
				} else if (vertical) {
					g.setPaint(new GradientPaint(0, from, stop.start, 0, to, stop.end));
				} else {
					g.setPaint(new GradientPaint(from, 0, stop.start, to, 0, stop.end));
				}
				fill(g, vertical, from, to, width, height);
			}
			position += extent;
		}
		final int end = Math.round(position);
		if (end < length) {
			g.setPaint(stops.get(stops.size() - 1).end);
			fill(g, vertical, end, length, width, height);
		}
		g.setPaint(oldPaint);
	}

	private static void fill(final Graphics2D g, final boolean vertical, final int from, final int to, final int width,
			final int height) {
		if (vertical) {
			g.fillRect(0, from, width, to - from);
		} else {
			g.fillRect(from, 0, to - from, height);
		}
	}

	/** One stop of the scheme. */
	private static final class Stop {
		private final float extent;
		private final Color start;
		private final Color end;
		private final boolean stretch;

		Stop(final float extent, final Color start, final Color end, final boolean stretch) {
			this.extent = extent;
			this.start = start;
			this.end = end;
			this.stretch = stretch;
		}
	}
}
