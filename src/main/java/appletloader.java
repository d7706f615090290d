import zendabex.MainFrame;

import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class appletloader {
	public static void main(String[] args) {
		Applet temp = new MainFrame();
		JFrame frame = new JFrame("TM-Applet  *Balkenbiegung*");
		// No browser runs this applet, so init and start are called by hand before the frame is
		// shown.
		temp.init();
		temp.start();
		
		frame.addWindowListener(new WindowAdapter() {		// beim Schließen stop() und destroy() des Applets aufrufen
			public void windowOpened(WindowEvent e) {
				
			}

			public void windowClosing(WindowEvent e) {
				// Runs before EXIT_ON_CLOSE ends the program. The listener captures temp, so it must
				// stay effectively final.
				temp.stop();
				temp.destroy();
			}
		});
		
        frame.add(temp);
        frame.setSize(800,600);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	
	}
	
}
