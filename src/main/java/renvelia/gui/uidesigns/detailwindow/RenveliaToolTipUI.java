package renvelia.gui.uidesigns.detailwindow;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Simple {@link BasicToolTipUI} extension that breaks the tool tip lines, if
 * the line length exceeds the specified max line length.
 */

public final class RenveliaToolTipUI extends BasicToolTipUI {
	/**
	 * The one instance is shared by every tool tip, so a value set through setMaxWidth applies to
	 * all of them at once.
	 */
	protected final static RenveliaToolTipUI sharedInstance_ = new RenveliaToolTipUI();

	/**
	 * Counted in characters, not pixels. A 250-character line with the default of 100 becomes
	 * chunks of 100, 100 and 50.
	 */
	private int maxWidth = 100;
	private static final int BORDER_WIDTH = 5;

	public static ComponentUI createUI(final JComponent c) {
		return sharedInstance_;
	}

	private RenveliaToolTipUI() {
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * return {@link Dimension preferred dimension} comprising information about
	 * separated line breaks, if the line length exceeds the maximum line width.
	 */
	@Override
	public Dimension getPreferredSize(final JComponent c) {
		final Font font = c.getFont();
		final FontMetrics metrics = c.getFontMetrics(font);
		String tipText = ((JToolTip)c).getTipText();
		// A tip with no text gets a zero size, so nothing is visible.
		if (tipText == null || tipText.isEmpty()) {
			return new Dimension(0, 0);
		}
		// HTML text is sized by the basic UI and is never wrapped here.
		if (tipText.contains("<html>") && tipText.contains("</html")) {
			return super.getPreferredSize(c);
		}
		
		final StringTokenizer st = new StringTokenizer(tipText, "\n");
		int height = 0;
		int width = 0;
		
		while (st.hasMoreTokens()) {
			String s_part = st.nextToken();
			height += metrics.getHeight();
			// Each chunk of maxWidth characters adds one line height, and the widest chunk sets
			// the width.
			while (s_part.length() > maxWidth) {
				String s = s_part.substring(0, maxWidth).trim();
				int w = metrics.stringWidth(s);
				if (width < w) {
					width = w;
				}
				s_part = s_part.substring(maxWidth);
				height += metrics.getHeight();
			}
			int w = metrics.stringWidth(s_part);
			if (width < w) {
				width = w;
			}
		}
		// The border is added on both sides: 5 * 2 = 10 pixels in each direction.
		return new Dimension(width+BORDER_WIDTH*2, height+BORDER_WIDTH*2);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Paints the tip ensuring that the text is paged, if the line length
	 * exceeds the maximum line width.
	 */
	@Override
	public void paint(final Graphics g, final JComponent c) {
		String tipText = ((JToolTip)c).getTipText();
		if (tipText != null && tipText.contains("html") && tipText.contains("</html")) {
			super.paint(g, c);
			return;
		}
		final Font font = c.getFont();
		final FontMetrics metrics = c.getFontMetrics(font);
		g.setFont(font);
		
		final Dimension size = c.getSize();
		
		g.setColor(c.getBackground());
		g.fillRect(0, 0, size.width, size.height);
		g.setColor(c.getForeground());
		if (tipText != null) {
			tipText = transferString(tipText);
			final StringTokenizer st = new StringTokenizer(tipText, "\n");
			// The first baseline sits BORDER_WIDTH below the top edge plus the font ascent.
			int y = metrics.getAscent()+BORDER_WIDTH;
			
			while (st.hasMoreTokens()) {
				String s_part = st.nextToken();
				g.drawString(s_part, BORDER_WIDTH, y);
				y += metrics.getHeight();
			}
		}
	}

	/**
	 * Specify the maximum line width of the tool tip
	 * 
	 * @param newValue
	 *            maximum line width
	 */
	public void setMaxWidth(final int newValue) {
		maxWidth = newValue;
	}

	/**
	 * @return the maximum line width of the tool tip
	 */
	public int getMaxWidth() {
		return maxWidth;
	}
    
	/**
     * Breaks lines longer than the maximum line width, preferring to break
     * at form feed characters.
     * @param string String 
     * @return String with inserted line breaks
     */
    protected String transferString(final String string) {
        String result = "";
        final String [] strings = string.split("\n");
        
        for (String s: strings) {
        	String temp = "";
        	int index = 0;
        	
            if (s.length() > maxWidth) {
                int i = s.length();
                for (; i >= maxWidth; i -= maxWidth) {
                    if (s.charAt(index + maxWidth - 1) == 12) {
                        temp += s.substring(index, index + maxWidth);
                        temp += "\n";
                        index += maxWidth;
                    } else {
                    	int k = 0;
                        for (int j = maxWidth - 1; j > 0; j--) {
                        	i++;
                        	k++;
                            if (s.charAt(index + j - 1) == 12) {
                                temp += s.substring(index, index + j);
                                temp += "\n";
                                index += j;
                                break;
                            } else if (k >= 10) {
                            	temp += s.substring(index, index +maxWidth);
                                temp += "\n";
                                i -= 10;
                                index += maxWidth;
                                break;
                            }
                        }
                    }
                }
                temp += s.substring(index, index + i);
            } else {
                temp = s;
            }
            // Every input line ends with "\n", including the last. StringTokenizer drops the empty
            // tokens this creates, so blank lines are not drawn.
            result += temp;
            result += "\n";
        }
        return result;
    }

}
