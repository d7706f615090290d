/*
 * Resets the drawing to the plain structure view, then opens the load input dialog for the load
 * type and title given at construction.
 */
package listeners;

import rendadex.Belastung;

import design.BelastungsEingabeDialog;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BelastungButtonListener implements ActionListener {

	private static final long serialVersionUID = 1L;
	private Belastung.Type type;
	private String title;

	public BelastungButtonListener(Belastung.Type type, String title) {
		this.type = type;
		this.title = title;
	}

	public void actionPerformed(ActionEvent evt) {
		
		// Resultants and the four function graphs are taken off the panel. Every load and support
		// is then registered again with result drawing off.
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
		// All six toggles are cleared so their state matches the plain view.
		for (int i = 0; i < 4; i++) {
			MainFrame.getFap()[i].getJtb().setSelected(false);
		}
		MainFrame.getJtbRes().setSelected(false);
		MainFrame.getJtbNorm().setSelected(false);
		
		new BelastungsEingabeDialog(type, title);
		
	}

}
