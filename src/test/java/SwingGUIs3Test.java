/*
 * Builds a SwingGUIs3 on the event thread before each test, then checks that its content pane
 * holds ten components in a fixed order. It also checks that acting on each component pops a
 * message dialog with an expected text. Actions are queued with invokeLater, because the handler
 * blocks inside a modal dialog; the test thread then polls for that dialog through dialog(),
 * closes it and reads its message. paint is checked by comparing two offscreen images of the same
 * size.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/* Drives the applet as its host does: init() on the event thread, then each component used as a person would. */
public class SwingGUIs3Test {
    /**
     * Both fields are set anew by init before every test, so no test sees another's clicks or
     * selections.
     */
    private SwingGUIs3 applet;
    private Container myContainer;

    @Before
    public void init() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            applet = new SwingGUIs3();
            applet.init();
        });
        // Read after invokeAndWait returns, so init has already added every component.
        myContainer = applet.getContentPane();
    }

    @SuppressWarnings("unchecked")
    private <T> T component(int index) {
        return (T) myContainer.getComponent(index);
    }

    /* Waits for the showing message dialog, closes it as its OK button does and returns its message.
       After the last one, an empty invokeAndWait lets the handler that showed it finish. */
    private String dialog() throws Exception {
        // Polls for about ten seconds (500 tries at 20 ms) before failing.
        for (int tries = 0; tries < 500; tries++) {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing()) {
                    // Relies on the option pane being the first child of the dialog's content
                    // pane.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    // Setting the value on the event thread ends the modal wait, so the blocked
                    // handler can go on.
                    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return (String) pane.getMessage();
                }
            Thread.sleep(20);
        }
        fail("no dialog showed");
        return null;
    }

    private static Object[] names(ListModel<?> model) {
        // Copies the elements in index order so that assertArrayEquals can compare them; an empty
        // model gives an empty array.
        Object[] names = new Object[model.getSize()];
        for (int i = 0; i < names.length; i++)
            names[i] = model.getElementAt(i);
        return names;
    }

    @Test
    public void initLaysOutTheComponentsInOrder() {
        Object[] names = { "fred", "jane", "steve", "susan", "bob" };
        assertEquals("My JLabel", ((JLabel) component(0)).getText());
        assertEquals("My JTextField", ((JTextField) component(1)).getText());
        // The password field starts empty.
        assertEquals("", new String(((JPasswordField) component(2)).getPassword()));
        String[] buttons = { "My JButton", "My JCheckBox 1", "My JCheckBox 2", "My JRadioButton 1", "My JRadioButton 2" };
        for (int i = 0; i < buttons.length; i++)
            assertEquals(buttons[i], ((AbstractButton) component(3 + i)).getText());
        JComboBox<?> myComboBox = component(8);
        assertArrayEquals(names, names(myComboBox.getModel()));
        assertEquals(3, myComboBox.getMaximumRowCount());
        // The list is wrapped in a scroll pane, so it is reached through the viewport.
        JList<?> myList = (JList<?>) ((JScrollPane) component(9)).getViewport().getView();
        assertArrayEquals(names, names(myList.getModel()));
        assertEquals(3, myList.getVisibleRowCount());
        assertEquals(ListSelectionModel.SINGLE_SELECTION, myList.getSelectionMode());
        // Checked last, so no component follows index 9.
        assertEquals(10, myContainer.getComponentCount());
    }

    @Test
    public void textFieldShowsWhatWasEnteredAndClears() throws Exception {
        JTextField myTextField = component(1);
        // invokeAndWait here would block the test thread until the dialog closed, which only this
        // thread does.
        SwingUtilities.invokeLater(() -> {
            myTextField.setText("hello");
            myTextField.postActionEvent();
        });
        assertEquals("myTextField got it: hello", dialog());
        SwingUtilities.invokeAndWait(() -> { });
        // The field is cleared only after the dialog closes and the handler returns.
        assertEquals("", myTextField.getText());
    }

    @Test
    public void passwordFieldHidesWhatWasEnteredAndClears() throws Exception {
        JPasswordField myPasswordField = component(2);
        SwingUtilities.invokeLater(() -> {
            myPasswordField.setText("secret");
            myPasswordField.postActionEvent();
        });
        // The message leaves out the typed text.
        assertEquals("myPasswordField got it", dialog());
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(0, myPasswordField.getPassword().length);
    }

    @Test
    public void buttonAnswersAClick() throws Exception {
        AbstractButton myButton = component(3);
        SwingUtilities.invokeLater(myButton::doClick);
        assertEquals("myButton got it", dialog());
    }

    @Test
    public void checkBoxesTellSelectedThenDeselected() throws Exception {
        for (int box = 1; box <= 2; box++) {
            // Boxes 1 and 2 sit at indices 4 and 5. Each doClick toggles, so the second click
            // deselects.
            AbstractButton myCheckBox = component(3 + box);
            SwingUtilities.invokeLater(myCheckBox::doClick);
            assertEquals("myCheckBox " + box + " selected", dialog());
            SwingUtilities.invokeLater(myCheckBox::doClick);
            assertEquals("myCheckBox " + box + " deselected", dialog());
        }
    }

    @Test
    public void radioButtonsAreGrouped() throws Exception {
        AbstractButton myRadioButton1 = component(6);
        AbstractButton myRadioButton2 = component(7);
        SwingUtilities.invokeLater(myRadioButton1::doClick);
        assertEquals("myRadioButton 1 selected", dialog());
        SwingUtilities.invokeLater(myRadioButton2::doClick);
        // Because the buttons share a group, selecting button 2 first deselects button 1, so two
        // dialogs come in this order.
        assertEquals("myRadioButton 1 deselected", dialog());
        assertEquals("myRadioButton 2 selected", dialog());
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(myRadioButton1.isSelected());
    }

    @Test
    public void comboBoxTellsTheChosenIndex() throws Exception {
        JComboBox<?> myComboBox = component(8);
        SwingUtilities.invokeLater(() -> myComboBox.setSelectedIndex(2));
        // Changing from the initial index 0 to index 2 fires the deselect of the old item before
        // the select of the new one.
        assertEquals("myComboBox deselected index:0", dialog());
        assertEquals("myComboBox selected index:2", dialog());
    }

    @Test
    public void listTellsTheSelectedIndex() throws Exception {
        JList<?> myList = (JList<?>) ((JScrollPane) component(9)).getViewport().getView();
        SwingUtilities.invokeLater(() -> myList.setSelectedIndex(3));
        assertEquals("myList index: 3", dialog());
    }

    @Test
    public void paintDrawsALineOverTheComponents() throws Exception {
        JFrame frame = new JFrame();
        try {
            BufferedImage withLine = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
            BufferedImage components = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
            SwingUtilities.invokeAndWait(() -> {
                // Gives pack a 600 by 300 size, which matches both images.
                applet.setPreferredSize(new Dimension(600, 300));
                frame.add(applet);
                frame.pack();
                frame.setVisible(true);
                Graphics g = withLine.getGraphics();
                g.setColor(Color.RED);
                // applet.paint draws the components and then the line. myContainer.paint draws
                // only the components. Both graphics start out red.
                applet.paint(g);
                g = components.getGraphics();
                g.setColor(Color.RED);
                myContainer.paint(g);
            });
            int differing = 0;
            for (int x = 0; x < 600; x++)
                for (int y = 0; y < 300; y++)
                    if (withLine.getRGB(x, y) != components.getRGB(x, y)) {
                        differing++;
                        // Every pixel that differs must be red, so the line uses the color the
                        // graphics already holds.
                        assertEquals(Color.RED.getRGB(), withLine.getRGB(x, y));
                    }
            // At least one differing pixel shows that a line was drawn.
            assertNotEquals(0, differing);
        } finally {
            // Disposes on the event thread even when an assertion fails.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
