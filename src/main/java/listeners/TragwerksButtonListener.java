/*
 * Switches the shared structure to one of six predefined layouts chosen by the button's action
 * command, then redraws it plain and recalculates. The panel is emptied first, and the structure
 * and its supports are registered with result drawing off. All toggles are cleared, and
 * calculateAll fills the lists the four panels show.
 */
package listeners;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TragwerksButtonListener implements ActionListener {

	Tragwerk Trag = Tragwerk.getTragwerk();
	Calculator calk = new Calculator();

	public void actionPerformed(ActionEvent evt) {

		MainFrame.getPdi().unregisterAllPaintables();

		// Runs on the load list as it is before the switch.
		for (int i = 0; i < Tragwerk.getTragwerk().getBelastungsList().size(); i++) {
			Tragwerk.getTragwerk().getLast(i).setZeichneRes(false);
		}

		// If no branch matches, setTragwerk is not called and the current layout stays.
		if (evt.getActionCommand() == "Trag1") {
			Trag.setTragwerk(1);
		} else if (evt.getActionCommand() == "Trag2") {
			Trag.setTragwerk(2);
		} else if (evt.getActionCommand() == "Trag3") {
			Trag.setTragwerk(3);
		} else if (evt.getActionCommand() == "Trag4") {
			Trag.setTragwerk(4);
		} else if (evt.getActionCommand() == "Trag5") {
			Trag.setTragwerk(5);
		} else if (evt.getActionCommand() == "Trag6") {
			Trag.setTragwerk(6);
		}

		Trag.setZeichneRes(false);
		MainFrame.getPdi().registerPaintable(Trag);

		for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
			Tragwerk.getTragwerk().getAuflager(i).setZeichneRes(false);
			MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));
		}
		for (int i = 0; i < 4; i++) {
			MainFrame.getFap()[i].getJtb().setSelected(false);
		}
		MainFrame.getJtbRes().setSelected(false);
		MainFrame.getJtbNorm().setSelected(false);

		// Must run before the panels read their lists; panel i shows getDarVerlaufList(i+1).
		calk.calculateAll(Trag);

		for (int i = 0; i < 4; i++) {
			MainFrame.getFap()[i].setFunktionsAusgabePanel(Trag.getDarVerlaufList(i+1));
		}
	}
}
