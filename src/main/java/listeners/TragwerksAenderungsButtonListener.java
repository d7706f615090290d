/*
 * Resets the drawing to the plain structure view in the same steps as the load button, then opens
 * the structure change dialog.
 */
package listeners;

import design.TragwerksAenderungsDialog;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TragwerksAenderungsButtonListener implements ActionListener {

	private static final long serialVersionUID = 1L;

	public void actionPerformed(ActionEvent evt) {

		// Removes resultants and all four graphs, then registers each load and support again with
		// result drawing off.
		for (int i = 0; i < Tragwerk.getTragwerk().getResultierendeList().size(); i++) {
			MainFrame.getPdi().unregisterPaintable(Tragwerk.getTragwerk().getResultierende(i));
		}
		for (int i = 0; i < 4; i++) {
			MainFrame.getPdi().unregisterPaintable(MainFrame.getFap()[i].getGraph());
		}
		for (int i = 0; i < Tragwerk.getTragwerk().getBelastungsList().size(); i++) {
			Tragwerk.getTragwerk().getLast(i).setZeichneRes(false);
			MainFrame.getPdi().registerPaintable(Tragwerk.getTragwerk().getLast(i));
		}
		for (int i = 0; i < Tragwerk.getTragwerk().getAuflagerList().size(); i++) {
			Tragwerk.getTragwerk().getAuflager(i).setZeichneRes(false);
			MainFrame.getPdi().registerPaintable(Tragwerk.getTragwerk().getAuflager(i));
		}
		// Clears the four panel toggles and the resultant and normal force toggles.
		for (int i = 0; i < 4; i++) {
			MainFrame.getFap()[i].getJtb().setSelected(false);
		}
		MainFrame.getJtbRes().setSelected(false);
		MainFrame.getJtbNorm().setSelected(false);
		
		
		new TragwerksAenderungsDialog();
	}

}
