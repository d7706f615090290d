/*
 * Shows or hides the normal force graph when its toggle changes. Selecting rebuilds the graph from
 * the current first curve list, so it reflects the latest calculation. It also replaces the
 * structure drawing with the graph and switches loads and supports to result drawing. Deselecting
 * removes the graph and restores the plain view only if none of the four function panel toggles is
 * still on.
 */
package listeners;

import pelvivo.Graph;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NormalkraftItemListener implements ItemListener {

	Tragwerk Trag = Tragwerk.getTragwerk();
	Calculator calk = new Calculator();
	/**
	 * Replaced in the constructor by a graph built from the curve list at that time.
	 */
	private Graph graph = new Graph();

	public NormalkraftItemListener() {
		graph = calk.createGraphNormalkraft(Trag.getDarVerlaufList(1), 1.0,Graph.Type.NORMALKRAFT);
	}

	public void itemStateChanged(ItemEvent evt) {

		// Normalkraft zeichnen
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			MainFrame.getPdi().unregisterPaintable(Trag);
			MainFrame.getPdi().unregisterPaintable(graph);
			graph = calk.createGraphNormalkraft(Trag.getDarVerlaufList(1), 1.0,Graph.Type.NORMALKRAFT);
			MainFrame.getPdi().registerPaintable(graph);
			// to front
			for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
				MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
				Trag.getLast(i).setZeichneRes(true);
				MainFrame.getPdi().registerPaintable(Trag.getLast(i));
			}
			for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
				MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
				Trag.getAuflager(i).setZeichneRes(true);
				MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));
			}

		}

		// Normalkraft löschen
		if (evt.getStateChange() == ItemEvent.DESELECTED) {
			MainFrame.getPdi().unregisterPaintable(graph);

			// While another panel graph is shown, the structure stays hidden and results stay on.
			if (MainFrame.getFap()[0].getJtb().isSelected() || MainFrame.getFap()[1].getJtb().isSelected()
					|| MainFrame.getFap()[2].getJtb().isSelected() || MainFrame.getFap()[3].getJtb().isSelected()) {
			} else {
				MainFrame.getPdi().registerPaintable(Trag);

				for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
					MainFrame.getPdi().unregisterPaintable(Trag.getLast(i));
					Trag.getLast(i).setZeichneRes(false);
					MainFrame.getPdi().registerPaintable(Trag.getLast(i));
				}
				for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
					MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(i));
					Trag.getAuflager(i).setZeichneRes(false);
					MainFrame.getPdi().registerPaintable(Trag.getAuflager(i));
				}
			}
		}
	}
}
