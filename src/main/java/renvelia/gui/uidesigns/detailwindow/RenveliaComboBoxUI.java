/*
 * Gives JComboBox a flat look with thin outlines. The editor gets a border drawn on the top,
 * bottom and left only, so its text meets the arrow button with no line between. The arrow button
 * is at most 22 pixels wide and uses a gradient button UI. While the popup is closed, the focused
 * current value is painted in selection colors. When the combo box sits in a viewport, table or
 * cell renderer pane, paint skips its outline and arrow-button border and draws only an outline
 * while the popup is open. The popup has a line border and horizontal scrolling.
 */
package renvelia.gui.uidesigns.detailwindow;

import renvelia.gui.uidesigns.constants.ButtonConstants;
import renvelia.gui.uidesigns.constants.ElementConstants;
import renvelia.gui.uidesigns.constants.WindowConstants;
import renvelia.gui.uidesigns.mainwindow.RenveliaButtonUI;
import renvelia.gui.uidesigns.util.GraphicsUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.CellRendererPane;
import javax.swing.ComboBoxEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * An Renvelia look and feel for JComboBoxes.
 */
public class RenveliaComboBoxUI extends BasicComboBoxUI {

    /**
     * Box to be drawn around the combo box and its current value contents.
     * DARK_BORDER_COLOR.
     */
    protected Color editorColor = WindowConstants.DARK_BORDER_COLOR;
    /**
     * Loaded once when the class initialises and shared by the arrow button of every combo box
     * using this UI.
     */
    public static final ImageIcon dropDownArrow = GraphicsUtilities
            .createImageIcon("detail/combobox/ICO_DDF_Arrow.png");

    /**
     * Returns a new instance for each combo box, because editorColor and the base class fields
     * describe a single component.
     */
    public static ComponentUI createUI(JComponent c) {
        return new RenveliaComboBoxUI();
    }

    /**
     * Creates the editor.
     * 
     * @return A new editor for this <code>RenveliaComboBox</code>
     */
    @Override
    protected ComboBoxEditor createEditor() {
        // a basic editor
        ComboBoxEditor newEditor = new BasicComboBoxEditor.UIResource();

        ((JComponent) newEditor.getEditorComponent())
                .setBorder(new AbstractBorder() {

                    private static final long serialVersionUID = 1L;

                    // Two pixels on the left leave room for the drawn left line and one pixel top
                    // and bottom for the other lines. The right inset is zero because no right
                    // line is drawn.
                    @Override
                    public Insets getBorderInsets(Component c) {
                        return new Insets(1, 2, 1, 0);
                    }

                    // Fills the caller's Insets object in place. It must give the same values as
                    // the one-argument version above, or layout and painting disagree.
                    @Override
                    public Insets getBorderInsets(Component c, Insets insets) {
                        insets.bottom = 1;
                        insets.top = 1;
                        insets.right = 0;
                        insets.left = 2;
                        return insets;
                    }

                    @Override
                    public void paintBorder(Component c, Graphics g, int x,
                            int y, int width, int height) {
                        g.setColor(editorColor);
                        // Only the top, bottom and left lines are drawn. The open right side lets
                        // the editor join the arrow button, whose left border edge paint sets to
                        // the same editorColor.
                        g.drawLine(x, y, width - 1, y);
                        g.drawLine(x, height - 1, width - 1, height - 1);
                        g.drawLine(x, y, x, height - 1);
                    }
                });

        return newEditor;
    }

    @Override
    public void paint(java.awt.Graphics g, JComponent c) {
        // The base painting runs first so the outline drawn below lies on top of it.
        super.paint(g, c);
        Rectangle r = rectangleForCurrentValue();
        // Nested in a table, viewport or renderer pane, as when it serves as a cell editor, the
        // box gets no outline. Only paintCurrentValueBackground's popup-open rectangle is drawn.
        if (c.getParent() != null && !(c.getParent() instanceof JViewport)
                && !(c.getParent() instanceof JTable)
                && !(c.getParent() instanceof CellRendererPane)) {
            g.setColor(WindowConstants.DARK_BORDER_COLOR);
            if (isPopupVisible(comboBox)) {
                g.setColor(ElementConstants.SELECTION_BACKGROUND);
                // While the popup is open the rectangle grows one pixel. A width of 100 then gives
                // an outline spanning 102 columns instead of 101.
                r.width = r.width + 1;
            }
            // A new border is set on every paint: one pixel thick, with the left side in
            // editorColor so it matches the editor outline and the other sides in the dark border
            // color.
            arrowButton
                    .setBorder(new MultiColoredLineBorder(WindowConstants.DARK_BORDER_COLOR,
                            editorColor, WindowConstants.DARK_BORDER_COLOR,
                            WindowConstants.DARK_BORDER_COLOR, 1));

            g.setColor(editorColor);
            // The height is reduced by one so the bottom line stays inside the value area. The
            // width is not reduced, so the right edge falls at r.x + r.width, one column past the
            // value rectangle.
            g.drawRect(r.x, r.y, r.width, r.height - 1);
        } else
            paintCurrentValueBackground(g, r, hasFocus);
    }

    @Override
    public void paintCurrentValue(java.awt.Graphics g, java.awt.Rectangle bounds,
            boolean valueHasFocus) {
        // keep the arrow button aligned to the right edge of the combo box
        arrowButton.setLocation(comboBox.getWidth() - arrowButton.getWidth(), 0);

        // The fill starts at 0,0 rather than at bounds' origin. It uses the selection color only
        // while the popup is closed and the table content color while it is open.
        if (valueHasFocus) {
            if (!isPopupVisible(comboBox)) {
                g.setColor(ElementConstants.SELECTION_BACKGROUND);
                g.fillRect(0, 0, bounds.width, bounds.height);
            } else {
                g.setColor(ElementConstants.TABLE_CONTENT_BACKGROUND);
                g.fillRect(0, 0, bounds.width, bounds.height);
            }

        }
        superPaintCurrentValue(g, bounds, valueHasFocus);
    }

    /**
     * Paints the current value like the base class does, but with the
     * selection colors only while the popup is hidden.
     */
    private void superPaintCurrentValue(java.awt.Graphics g,
            java.awt.Rectangle bounds, boolean valueHasFocus) {

        JComboBox box = comboBox;
        JList list = listBox;
        ListCellRenderer renderer = box.getRenderer();
        Component c;
        if (valueHasFocus && !isPopupVisible(comboBox)) {
            // Index -1 marks the value shown in the combo box itself rather than a list row. The
            // value is rendered as selected only when focused with the popup closed.
            c = renderer.getListCellRendererComponent(list, comboBox
                    .getSelectedItem(), -1, true, false);
        } else {
            c = renderer.getListCellRendererComponent(list, comboBox
                    .getSelectedItem(), -1, false, false);
            c.setBackground(UIManager.getColor("ComboBox.background"));
        }
        c.setFont(comboBox.getFont());
        // These colors are applied after the renderer call, so they override whatever colors the
        // renderer chose. The disabled colors come from the overridable getters below.
        if (valueHasFocus && !isPopupVisible(comboBox)) {
            c.setForeground(listBox.getSelectionForeground());
            c.setBackground(listBox.getSelectionBackground());
        } else {
            if (comboBox.isEnabled()) {
                c.setForeground(comboBox.getForeground());
                c.setBackground(comboBox.getBackground());
            } else {
                c.setForeground(getDisabledForeground());
                c.setBackground(getDisabledBackground());
            }
        }

        // should lay out the JPanel.
        boolean shouldValidate = false;
        // A JPanel renderer holds child components that need laying out, so the pane is asked to
        // validate it before painting.
        if (c instanceof JPanel) {
            shouldValidate = true;
        }

        // currentValuePane is the base class's CellRendererPane. It stamps c into bounds without
        // keeping it in the component tree.
        currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y,
                bounds.width, bounds.height, shouldValidate);

    }

    protected Color getDisabledForeground() {
        // UIManager.getColor returns null when the key is undefined. A subclass can override this
        // to supply its own color.
        return UIManager.getColor("ComboBox.disabledForeground");
    }

    protected Color getDisabledBackground() {
        return UIManager.getColor("ComboBox.disabledBackground");
    }

    /**
     * Draws only an outline and never a fill, and only while the popup is visible. With
     * bounds.width 100 and zero button insets, the rectangle spans 100 columns.
     */
    @Override
    public void paintCurrentValueBackground(Graphics g,
            java.awt.Rectangle bounds, boolean valueHasFocus) {
        if (isPopupVisible(comboBox)) {
            // Skipped when no arrow button exists, because its insets are needed to size the
            // rectangle.
            if (arrowButton != null) {
                Insets buttonInsets = arrowButton.getInsets();
                g.setColor(ElementConstants.SELECTION_BACKGROUND);
                g.drawRect(bounds.x, bounds.y, bounds.width
                        - buttonInsets.left - buttonInsets.right - 1,
                        bounds.height - 1);
            }

        }
    }

    @Override
    protected JButton createArrowButton() {
        JButton button = new JButton() {
            private static final long serialVersionUID = 1L;

            @Override
            public void setBounds(int x, int y, int width, int height) {
                // Whatever width the layout offers is capped at 22. An offered 30 becomes 22,
                // while 18 stays 18, and paintCurrentValue then moves the button to the right
                // edge.
                super.setBounds(x, y, Math.min(22, width), height);
            }
        };
        // The same gradient is passed for all three arguments, so every gradient RenveliaButtonUI
        // receives is identical.
        button.setUI(new RenveliaButtonUI(ButtonConstants.DROP_DOWN_ARROW_GRADIENT,
                ButtonConstants.DROP_DOWN_ARROW_GRADIENT,
                ButtonConstants.DROP_DOWN_ARROW_GRADIENT));
        button.setIcon(dropDownArrow);

        // The button starts with no border; paint replaces it with the four-colored border each
        // time the box is outlined.
        button.setBorder(BorderFactory.createEmptyBorder());

        return button;
    }

    @Override
    public void installUI(JComponent c) {
        // The base installUI creates the popup and sets listBox, so listBox can only be styled
        // after this call.
        super.installUI(c);
        listBox.setSelectionBackground(ElementConstants.SELECTION_BACKGROUND);
        listBox.setBackground(Color.WHITE);
    }

    @Override
    protected ComboPopup createPopup() {
        // Called from the base installUI, so listBox is taken from this popup's list.
        return new RenveliaComboPopup(comboBox);
    }

    @Override
    protected ListCellRenderer<Object> createRenderer() {
        ListCellRenderer<Object> renderer = new BasicComboBoxRenderer.UIResource() {

            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                JComponent comp = (JComponent) super
                        .getListCellRendererComponent(list, value, index,
                                isSelected, cellHasFocus);
                // The renderer's vertical insets are kept, but the left and right padding is set
                // to three pixels. For example, insets of 1,1,1,1 become an empty border of
                // 1,3,1,3. This relies on the base renderer having set a border.
                int topBorder = comp.getBorder().getBorderInsets(comp).top;
                int bottomBorder = comp.getBorder().getBorderInsets(comp).bottom;
                comp.setBorder(BorderFactory.createEmptyBorder(topBorder, 3,
                        bottomBorder, 3));
                return comp;
            }
        };
        return renderer;
    }

    /**
     * Subclass of BasicComboPopup to specialize colors and scrollpane style.
     */
    private static class RenveliaComboPopup extends BasicComboPopup {
        public RenveliaComboPopup(JComboBox<Object> combo) {
            super(combo);
        }

        @Override
        protected void configurePopup() {
            // The base method installs its own border, so the line border is set afterward to
            // replace it.
            super.configurePopup();
            setBorder(BorderFactory.createLineBorder(ElementConstants.TABLE_CONTENT_LINES));
        }

        /**
         * Horizontal scrolling is allowed here as well, so items wider than the popup can be
         * scrolled into view.
         */
        @Override
        protected JScrollPane createScroller() {
            // scrollbars are shown only if necessary
            return new JScrollPane(list,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        @Override
        protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
            // Make room for a horizontal scrollbar if necessary
            int height = ph;
            // When the list's preferred width exceeds the popup width, for example 180 against
            // 150, the height grows by the ScrollBar.width value. This keeps the horizontal
            // scrollbar from covering the last row.
            if (list.getPreferredSize().width > pw)
                height += ((Integer) UIManager.get("ScrollBar.width"))
                        .intValue();
            return super.computePopupBounds(px, py, pw, height);
        }

    }

    /**
     * Paints a border given thickness and four colours, one for each side of
     * border.
     */
    private static class MultiColoredLineBorder extends LineBorder {
        private static final long serialVersionUID = 1L;

        /**
         * Stores the colour used on the top of the box.
         */
        protected Color topColor;

        /**
         * Stores the colour used on the left of the box.
         */
        protected Color leftColor;

        /**
         * Stores the colour used on the bottom of the box.
         */
        protected Color bottomColor;

        /**
         * Stores the colour used on the right of the box.
         */
        protected Color rightColor;

        /**
         * Constructs a new instance.
         * 
         * @param top
         *            Top's color
         * @param left
         *            Left side's color
         * @param bottom
         *            Bottom's color
         * @param right
         *            Right side's color
         * @param thickness
         *            Thickness of the border in pixels
         */
        public MultiColoredLineBorder(Color top, Color left, Color bottom,
                Color right, int thickness) {
            // The superclass receives the top color and the thickness; paintBorder reads that
            // thickness to count rings.
            super(top, thickness);

            // cache the params
            topColor = top;
            leftColor = left;
            bottomColor = bottom;
            rightColor = right;
        }

        /**
         * Paints a coloured border around the component in four colours.
         * 
         * @param c
         *            Component to draw the border around.
         * @param g
         *            Graphics environment to draw into.
         * @param x
         *            x position of the border
         * @param y
         *            y position of the border
         * @param width
         *            width of the border
         * @param height
         *            height of the border
         */
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y,
                int width, int height) {
            // Hollow border
            for (int i = 0; i < thickness; i++) {
                // Each pass draws one ring inset by i pixels. At thickness 1 only i = 0 runs: the
                // top line goes from (x, y) to (width - 1, y) and the bottom and right lines sit
                // at height - 1 and width - 1. The left and right sides are drawn last, so the
                // corner pixels take their colors.
                g.setColor(topColor);
                g.drawLine(x + i, y + i, width - 2 * i - 1, y + i);

                g.setColor(bottomColor);
                g.drawLine(x + i, height - 2 * i - 1, width - 2 * i - 1, height
                        - 2 * i - 1);

                g.setColor(leftColor);
                g.drawLine(x + i, y + i, x + i, height - 2 * i - 1);

                g.setColor(rightColor);
                g.drawLine(width - 2 * i - 1, y + i, width - 2 * i - 1, height
                        - 2 * i - 1);
            }
        }
    }
}
