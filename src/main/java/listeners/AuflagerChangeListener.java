/*
 * Moves one support of the shared structure when its position slider in the change dialog changes,
 * then recalculates and refreshes the four function panels. stateChanged takes that support and
 * the structure off the drawing panel. setAuflager applies the new position unless another
 * support's slider holds the same value, and then both are registered again. Support i is driven
 * by slider i-1.
 */
package listeners;

import design.TragwerksAenderungsDialog;

import zendabex.Calculator;
import zendabex.MainFrame;
import zendabex.Tragwerk;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AuflagerChangeListener implements ChangeListener {

	
	private Calculator calk;
	private TragwerksAenderungsDialog dialog;
	/**
	 * Index into the support list; the dialog's slider for this support is at activatedAufl-1.
	 */
	private int activatedAufl;
	private Tragwerk Trag = Tragwerk.getTragwerk();
	

	public AuflagerChangeListener(int activatedAufl,TragwerksAenderungsDialog dialog) {
		calk = new Calculator();
		this.dialog = dialog;
		this.activatedAufl = activatedAufl; 
	}

	@Override
	public void stateChanged(ChangeEvent event) {
	
		MainFrame.getPdi().unregisterPaintable(Trag.getAuflager(activatedAufl));
		MainFrame.getPdi().unregisterPaintable(Trag);

		setAuflager();
		
		MainFrame.getPdi().registerPaintable(Trag.getAuflager(activatedAufl));
		MainFrame.getPdi().registerPaintable(Trag);
		
		
	}
	
	private void setAuflager(){
		
		// Stays 1 unless a clash is found. The loop only runs while activatedAufl is below size-1,
		// so the last support skips the check and always moves.
		int ok = 1;
		
		// two supports must not share the same position
		for(int j=1;j<Trag.getAuflagerList().size()-1 && activatedAufl<Trag.getAuflagerList().size()-1;j++){
			
			if(j != activatedAufl && dialog.getPosition(j-1).getValue() == dialog.getPosition(activatedAufl-1).getValue()){
					ok=0;
				}
		}
		
		
		if(ok==1){
			
			Trag.getAuflager(activatedAufl).setXPos(dialog.getPosition(activatedAufl-1).getValue());
			// The length must follow the moved support before calculateAll samples the curves.
			Trag.setLaenge();
		
			calk.calculateAll(Trag);
			for(int j = 0; j<4;j++){
				MainFrame.getFap()[j].setFunktionsAusgabePanel(Trag.getDarVerlaufList(j+1));
			}	
		
			for(int j=1;j<Trag.getAuflagerList().size()-1;j++){
				// Slider values are shown divided by 100, so 250 appears as 2.5.
				dialog.getPosAktuell(j-1).setText(String.valueOf(dialog.getPosition(j-1).getValue()/100.0));
			}
			dialog.getPosAktuell(Trag.getAuflagerList().size()-2).setText(String.valueOf(dialog.getPosition(Trag.getAuflagerList().size()-2).getValue()/100.0));
			dialog.getPosition(Trag.getAuflagerList().size()-2).setMinimum(getMinSize());
		}
	}
	
	/**
	 * Returns the largest x position among supports with getFreiheitsgrad true for any of 0, 1 or
	 * 2, and among all load start and end points, truncated to int. Returns 0 if there are none.
	 */
	private int getMinSize(){
		
		int max = 0;
		
		for(int j=0;j<Trag.getAuflagerList().size();j++){
			
			//Type Fest
			if(Trag.getAuflager(j).getFreiheitsgrad(0) || Trag.getAuflager(j).getFreiheitsgrad(1) || Trag.getAuflager(j).getFreiheitsgrad(2))
				if(Trag.getAuflager(j).getXPos() > max)
					max = (int) Trag.getAuflager(j).getXPos();
			
		}
		
		for(int j = 0;j<Trag.getBelastungsList().size();j++){
			
			//StreckenLast in Bereichslänge eingefügt
			if(Trag.getBelastungsList().get(j).getStartpunkt() > max)
				max = (int) Trag.getBelastungsList().get(j).getStartpunkt();
			
			if(Trag.getBelastungsList().get(j).getEndpunkt() > max)
				max = (int) Trag.getBelastungsList().get(j).getEndpunkt();
			
		}
		
		return max;
		
	}
	
	
}
