/*
 * Builds an applet that lays out a set of Swing input controls and reports each user interaction
 * in a modal message dialog. All wiring happens in init. Each component is created, added to the
 * content pane, and then given an anonymous listener that calls JOptionPane with what changed. The
 * two radio buttons share a ButtonGroup, and the combo box and list are filled from the same names
 * array. paint then draws a random line over the finished components on every repaint.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SwingGUIs3 extends JApplet {
    private JLabel myLabel;
    private JTextField myTextField;
    private JPasswordField myPasswordField;
    private JButton myButton;
    private JTextArea myTextArea;
    private JCheckBox myCheckBox1;
    private JCheckBox myCheckBox2;
    private JRadioButton myRadioButton1;
    private JRadioButton myRadioButton2;
    private ButtonGroup myButtonGroup;
    private JComboBox myComboBox;
    private JList myList;

    public void init() {
        Container myContainer = getContentPane();

        // FlowLayout places components left to right in the order they are added and wraps them
        // when the width runs out, so the order of the add calls below is the order on screen.
        myContainer.setLayout(new FlowLayout());

        myLabel = new JLabel("My JLabel");
        myContainer.add(myLabel);

        myTextField = new JTextField("My JTextField", 20);
        myContainer.add(myTextField);

       
        // Pressing Enter in the field fires this action. getActionCommand gives the field's text
        // at that moment, so the dialog shows the text before the field is cleared.
        myTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JOptionPane.showMessageDialog(null,
                        "myTextField got it: " + event.getActionCommand());
                ((JTextField) event.getSource()).setText("");
            }
        }
        );

        myPasswordField = new JPasswordField("", 20);
        myContainer.add(myPasswordField);

        // The dialog never shows the typed characters, and the field is emptied after each Enter.
        myPasswordField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JOptionPane.showMessageDialog(null, "myPasswordField got it");
                ((JPasswordField) event.getSource()).setText("");
            }
        }
        );

        myButton = new JButton("My JButton");
        myContainer.add(myButton);

        myButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JOptionPane.showMessageDialog(null, "myButton got it");
            }
        }
        );

        myCheckBox1 = new JCheckBox("My JCheckBox 1");
        myContainer.add(myCheckBox1);

        myCheckBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                // This checkbox decides from the event's state change, while checkbox 2 reads the
                // component's current state. For a single toggle both give the same message.
                if (event.getStateChange() == ItemEvent.SELECTED)
                    JOptionPane.showMessageDialog(null, "myCheckBox 1 selected");
                else if (event.getStateChange() == ItemEvent.DESELECTED)
                    JOptionPane.showMessageDialog(null, "myCheckBox 1 deselected");
            }
        }
        );

        myCheckBox2 = new JCheckBox("My JCheckBox 2");
        myContainer.add(myCheckBox2);

        myCheckBox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                if (myCheckBox2.isSelected())
                    JOptionPane.showMessageDialog(null, "myCheckBox 2 selected");
                else if (event.getStateChange() == ItemEvent.DESELECTED)
                    JOptionPane.showMessageDialog(null, "myCheckBox 2 deselected");
            }
        }
        );

        myRadioButton1 = new JRadioButton("My JRadioButton 1");
        myContainer.add(myRadioButton1);

        // Because both radio buttons are in one group, selecting button 2 while button 1 is
        // selected fires a DESELECTED event on button 1 as well as a SELECTED event on button 2,
        // so two dialogs appear.
        myRadioButton1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    JOptionPane.showMessageDialog(null,
                            "myRadioButton 1 selected");
                else if (event.getStateChange() == ItemEvent.DESELECTED)
                    JOptionPane.showMessageDialog(null,
                            "myRadioButton 1 deselected");
            }
        }
        );

        myRadioButton2 = new JRadioButton("My JRadioButton 2");
        myContainer.add(myRadioButton2);

        myRadioButton2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                if (myRadioButton2.isSelected())
                    JOptionPane.showMessageDialog(null,
                            "myRadioButton 2 selected");
                else if (event.getStateChange() == ItemEvent.DESELECTED)
                    JOptionPane.showMessageDialog(null,
                            "myRadioButton 2 deselected");
            }
        }
        );

        // The group allows at most one selected button. Neither starts selected, so the group
        // begins empty.
        myButtonGroup = new ButtonGroup();

        myButtonGroup.add(myRadioButton1);
        myButtonGroup.add(myRadioButton2);

        String names[] = { "fred", "jane", "steve", "susan", "bob" };

        myComboBox = new JComboBox(names);
        // Only three of the five names are shown at once in the open dropdown, and the rest are
        // reached by scrolling.
        myComboBox.setMaximumRowCount(3);

        myContainer.add(myComboBox);

        // A selection change fires events for both the old and the new item. By the time the
        // DESELECTED event arrives, getSelectedIndex already reports the new item, so the old
        // index is found by searching names for the event's item. For example, changing fred to
        // jane reports deselected index 0 and selected index 1.
        myComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                if (event.getStateChange() == ItemEvent.SELECTED)
                    JOptionPane.showMessageDialog(null,
                            "myComboBox selected index:" +
                            myComboBox.getSelectedIndex());
                else if (event.getStateChange() == ItemEvent.DESELECTED)
                    JOptionPane.showMessageDialog(null,
                            "myComboBox deselected index:" +
                            Arrays.asList(names).indexOf(event.getItem()));
            }
        }
        );

        // The list reuses the same names array as the combo box, so matching indexes refer to the
        // same name.
        myList = new JList(names);
        myList.setVisibleRowCount(3);
        // Single selection means getSelectedIndex below identifies the one chosen row.
        myList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With three visible rows and five names, the scroll pane supplies the scrollbar that
        // reaches the last two.
        myContainer.add(new JScrollPane(myList));

        myList.addListSelectionListener(new ListSelectionListener() {
            // Interim events sent while a mouse press is still adjusting the selection are skipped,
            // so one click raises one dialog.
            public void valueChanged(ListSelectionEvent event) {
                if (!event.getValueIsAdjusting())
                    JOptionPane.showMessageDialog(null,
                            "myList index: " + myList.getSelectedIndex());
            }
        }
        );
    }

    /* Adds drawings to the applet */
    public void paint( Graphics g ) 
    {
      // The superclass paints the components first, so the line is drawn on top of them.
      // Math.random is below 1 and the cast truncates, so on a 300-pixel-wide applet x ranges from
      // 0 to 299.
      super.paint( g );

      /*
         Draw a line whose (x, y) coordinates are randomly chosen
         within the width & height of the applet.
         getHeight returns the height of the applet;
         getWidth returns the width of the applet.
         These methods are inherited by JApplet and are not in the Java Graphics class.
      */

      g.drawLine( (int)(Math.random() * getWidth()),   // (x1, y1) and
                  (int)(Math.random() * getHeight()),
                  (int)(Math.random() * getWidth()),   // (x2, y2)
                  (int)(Math.random() * getHeight()) );

    }             
}
