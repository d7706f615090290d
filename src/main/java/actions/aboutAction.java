/*
 * A Swing action that opens a small separate window with a fixed HTML info text and a close button
 * beneath it. The constructor stores the label, tooltip and mnemonic as action values. Each call
 * to actionPerformed builds a new frame from scratch, so triggering it repeatedly opens
 * independent windows.
 */
package actions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class aboutAction extends AbstractAction {
    
    /**
     * No icon is passed to AbstractAction; desc becomes the tooltip text and mnemonic the keyboard
     * mnemonic of any button or menu item using this action.
     */
    public aboutAction(String text, String desc, Integer mnemonic) {
        super(text, null);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    public void actionPerformed(ActionEvent e) {
        final JFrame frame = new JFrame("Info");
        // DISPOSE_ON_CLOSE releases only this window and leaves the rest of the application
        // running.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        frame.setPreferredSize(new Dimension(280,420));
        frame.setLocation(new Point(100,100));
        frame.setLayout(new BorderLayout());
        
        JLabel about = new JLabel();
        about.setPreferredSize(new Dimension(250,350));
        about.setOpaque(true);
        about.setBorder(new EmptyBorder(20, 20, 20, 20));
        // JLabel renders text beginning with <html> as HTML, so the markup controls font sizes,
        // centering and line breaks.
        about.setText("<html><center><font size='5'><b>Balkenbiegung</b></font><br><font size='3'>(c) 2008 Max Mustermann</font></center><br><br>" +
                "<font size='2'>Dieses Programm entstand im Rahmen einer Projektarbeit im Sommersemester 2008 am Institut " +
                "Beispiel der Hochschule Musterstadt. Weitere Infos:<br><br>" +
                "<b>www.institut.example/lehre/applets<br>" +
                "max.mustermann(at)mail.example</b><br><br>" +
                "Hochschule Musterstadt<br>" +
                "Fakultät Beispiel<br>" +
                "Institut Beispiel<br>" +
                "Musterweg 1<br>" +
                "D-00000 Musterstadt<br><br>" +
                "Tel: +49 (0) 00 000 00000<br>" +
                "Fax: +49 (0) 00 000 00001<br><br></font></html>");
        
        // The frame variable is final so this anonymous action can reach it.
        JButton close = new JButton(new AbstractAction("Schließen") {
            public void actionPerformed(ActionEvent e) {
                // The window is disposed, and pressing the action again shows a fresh frame.
                frame.dispose();
            }});
        
        frame.add(about, BorderLayout.CENTER);
        frame.add(close, BorderLayout.SOUTH);
        
        // pack sizes the frame to its preferred size, which was fixed at 280x420 above, so the
        // label's 250x350 only applies inside that space.
        frame.pack();
        frame.setVisible(true);
    }
}
