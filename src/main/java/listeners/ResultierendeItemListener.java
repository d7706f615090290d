/*
 * Turns the drawing of resultants and support reactions on or off when its toggle changes.
 * Selecting marks the structure, each load and each support for result drawing, and adds each
 * support's moment object and every resultant to the drawing panel. Deselecting always removes the
 * resultants. It resets loads and supports only when none of the four function panel toggles is
 * on.
 */
package listeners;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ResultierendeItemListener implements ItemListener {

	Tragwerk Trag = Tragwerk.getTragwerk();

	public ResultierendeItemListener() {
	}

	public void itemStateChanged(ItemEvent evt) {

		// Resultierende zeichnen
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			Trag.setZeichneRes(true);
			for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
				MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
				Trag.getLast(i).setZeichneRes(true);
				MainFrame.getPdi().registerPaintable(Trag.getLast(i));
			}
			for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
				MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
				Trag.getAuflager(i).setZeichneRes(true);
				MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));

				// Only a newly registered moment is negated, so 5 becomes -5; the matching negation
				// on deselect turns it back to 5. A moment still shown keeps its sign.
				if (MainFrame.getPdi().registerPaintable(Trag.getAuflager(i).getMomentObj()) != -1)
					Trag.getAuflager(i).getMomentObj().setBelastung(Trag.getAuflager(i).getMomentObj().getLageMoment(),
						-Trag.getAuflager(i).getMomentObj().getBetragMoment());

			}
			for (int i = 0; i < Trag.getResultierendeList().size(); i++) {
				MainFrame.getPdi().registerPaintable(Trag.getResultierende(i));
			}
		}

		// Resultierende löschen
		if (evt.getStateChange() == ItemEvent.DESELECTED) {
			Trag.setZeichneRes(false);
			// If a panel toggle is on here, the moment objects stay registered with their flipped
			// sign. The next select finds them already registered and leaves the sign alone.
			if (MainFrame.getFap()[0].getJtb().isSelected() || MainFrame.getFap()[1].getJtb().isSelected()
					|| MainFrame.getFap()[2].getJtb().isSelected() || MainFrame.getFap()[3].getJtb().isSelected()) {
			} else {
				for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
					MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
					Trag.getLast(i).setZeichneRes(false);
					MainFrame.getPdi().registerPaintable(Trag.getLast(i));
				}
				for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
					MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
					Trag.getAuflager(i).setZeichneRes(false);
					MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));

					MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i).getMomentObj());
					Trag.getAuflager(i).getMomentObj().setBelastung(Trag.getAuflager(i).getMomentObj().getLageMoment(),
							-Trag.getAuflager(i).getMomentObj().getBetragMoment());
				}
			}
			for (int i = 0; i < Trag.getResultierendeList().size(); i++) {
				MainFrame.getPdi().unregisterPaintable(Trag.getResultierende(i));
			}

		}
	}

}
