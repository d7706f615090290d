/*
 * Computes, for the structure held in a Tragwerk, the reactions of its supports from a square
 * linear system. It then describes loads and reactions as lists of Pelvivo terms (exponent, X
 * factor, Y factor, start), integrates those lists level by level, fixes the integration constants
 * from support conditions and samples each level at whole positions. All shared state lives in the
 * Tragwerk: reactions are written back onto its supports, term lists are appended to
 * getBelPelvivoGes and sampled lists to getDarVerlaufGes. calculateAll runs the steps in the order
 * they need, so that createBelPelvivo supplies level 0, each integPelvivo call adds the next level
 * and berIntegKons finds the slot entries at the end of levels 3 and 4. The two createGraph
 * methods turn one sampled list into a Graph with scaled integer values, flagged turning points
 * and sign changes.
 */
package zendabex;

import Jama.Matrix;

import rendadex.Belastung;
import rendadex.Resultierende;

import pelvivo.DarPelvivo;
import pelvivo.Pelvivo;
import pelvivo.Graph;

import java.util.ArrayList;

/**
 * Holds no fields: every method reads from and writes into the Tragwerk it is given. The int
 * results are 1 on success, and calculateAuflager is the only method that can return 0.
 */
public class Calculator {
 
    /**
     * Berechnet die unbekannten Reaktionskräfte des Tragwerks
     * 
     * @param tragwerk
     *            Tragwerk
     * @return 1 bei erfolgreicher Berechnung, 0 sonst
     */
    public int calculateAuflager(Tragwerk tragwerk) {
        // summeWertigkeit is the number of unknown reactions, the sum of getWertigkeit over all
        // supports, and it fixes both sides of the square system. zaehler is the column cursor. It
        // walks the supports in list order and, within a support, X force, Y force and moment,
        // with each active degree of freedom taking the next column. The same walk is repeated
        // when the solution is read back, so the walks must stay in step.
        int summeWertigkeit = 0;
        int zaehler = 0;
        for (int zeile = 0; zeile < tragwerk.getAuflagerList().size(); zeile++) {
            summeWertigkeit += tragwerk.getAuflager(zeile).getWertigkeit();
        }
        // Rows 0 to summeWertigkeit-3 hold moment equations, row summeWertigkeit-2 the sum of X
        // forces and the last row the sum of Y forces. Example: a support with X and Y reactions
        // plus one with only a Y reaction gives 3 unknowns, one moment row and two force rows.
        // With fewer than 2 unknowns the force rows would have a negative index and set throws.
        Matrix koeffizienten = new Matrix(summeWertigkeit, summeWertigkeit);
        Matrix lasten = new Matrix(summeWertigkeit, 1);

        // baut Gleichungssystem auf (Achtung: (m x m) Matrix)
        // Gleichungen f. Momentenwirkung
        for (int zeile = 0; zeile < summeWertigkeit - 2; zeile++) {
            zaehler = 0;
            for (int auflagerIndex = 0; auflagerIndex < tragwerk
                    .getAuflagerList().size(); auflagerIndex++) {
                // X-Kraft
                if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(0)) {
                    koeffizienten.set(zeile, zaehler, 0);
                    zaehler += 1;
                }
                // Y-Kraft
                if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                    koeffizienten
                            .set(zeile,
                                    zaehler,
                                    (tragwerk.getAuflager(auflagerIndex).getXPos() - tragwerk
                                            .getAuflager(zeile).getXPos()));
                    zaehler += 1;
                }
                // Moment
                if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(2)) {
                    koeffizienten.set(zeile, zaehler, 1);
                    zaehler += 1;
                }
            }
            // The column count must equal summeWertigkeit. When the getFreiheitsgrad flags of the
            // supports add up to a different number than their getWertigkeit, the method returns 0
            // before anything is solved or written back.
            if (zaehler != summeWertigkeit) {
                return 0;
            }
            // Right-hand side of the moment row: each load other than a moment adds its resulting
            // Y magnitude times the distance from its resultant position LageRes to the pivot, and
            // a moment load adds its getXWertAnfang unchanged. Example: a resultant of 4 at x 6
            // about a pivot at x 0 adds 24.
            for (int lastIndex = 0; lastIndex < tragwerk.getBelastungsList()
                    .size(); lastIndex++) {
                if ((tragwerk.getLast(lastIndex)).getType() != Belastung.Type.MOMENT) {
                    lasten.set(
                            zeile,
                            0,
                            ((tragwerk.getLast(lastIndex)).BetragResY() * ((tragwerk
                                    .getLast(lastIndex)).LageRes() - tragwerk
                                    .getAuflager(zeile).getXPos()))
                                    + lasten.get(zeile, 0));
                } else {
                    lasten.set(zeile, 0, (tragwerk.getLast(lastIndex)).getXWertAnfang() + lasten.get(zeile, 0));
                }
            }
        }
        // The two force rows use the same column walk: X columns get 1 in the X row, Y columns get
        // 1 in the Y row, and moment columns get 0 in both.
        zaehler = 0;
        // Gleichungen f. Krafteinwirkungen
        for (int auflagerIndex = 0; auflagerIndex < tragwerk.getAuflagerList()
                .size(); auflagerIndex++) {
            // X-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(0)) {
                koeffizienten.set((summeWertigkeit - 2), zaehler, 1);
                koeffizienten.set((summeWertigkeit - 1), zaehler, 0);
                zaehler += 1;
            }
            // Y-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                koeffizienten.set((summeWertigkeit - 2), zaehler, 0);
                koeffizienten.set((summeWertigkeit - 1), zaehler, 1);
                zaehler += 1;
            }
            // Moment
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(2)) {
                koeffizienten.set((summeWertigkeit - 2), zaehler, 0);
                koeffizienten.set((summeWertigkeit - 1), zaehler, 0);
                zaehler += 1;
            }
        }
        // Same count check as for the moment rows; on a mismatch nothing has been solved and 0 is
        // returned.
        if (zaehler != summeWertigkeit) {
            return 0;
        }
        // Force sums: the resulting X and Y magnitudes of every load other than a moment
        // accumulate into the last two rows, and moment loads add no force.
        for (int lastIndex = 0; lastIndex < tragwerk.getBelastungsList().size(); lastIndex++) {
            if (tragwerk.getLast(lastIndex).getType() != Belastung.Type.MOMENT) {
                lasten.set(
                        (summeWertigkeit - 2),
                        0,
                        (tragwerk.getLast(lastIndex)).BetragResX()
                                + lasten.get((summeWertigkeit - 2), 0));
                lasten.set(
                        (summeWertigkeit - 1),
                        0,
                        (tragwerk.getLast(lastIndex)).BetragResY()
                                + lasten.get((summeWertigkeit - 1), 0));
            }
        }

        // Gleichungssystem lösen
        Matrix loesung = koeffizienten.solve(lasten);
        // Ergebnisse der Reaktionskräfte/-momente den jeweiligen Auflagern
        // zuweisen
        zaehler = 0;
        // Jama's solve on a square matrix uses LU decomposition and throws a RuntimeException when
        // the matrix is singular, so a support layout without a unique solution ends in an
        // exception instead of a 0 return. The solution is read back with the same column walk: X
        // and Y values go to setKraft with direction index 0 or 1, and moment values go to
        // setMoment.
        for (int auflagerIndex = 0; auflagerIndex < tragwerk.getAuflagerList()
                .size(); auflagerIndex++) {
            // X-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(0)) {
                tragwerk.getAuflager(auflagerIndex).setKraft(
                        loesung.get(zaehler, 0), 0);
                zaehler += 1;
            }
            // Y-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                tragwerk.getAuflager(auflagerIndex).setKraft(
                        loesung.get(zaehler, 0), 1);
                zaehler += 1;
            }
            // Moment
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(2)) {
                tragwerk.getAuflager(auflagerIndex).setMoment(
                        loesung.get(zaehler, 0));
                zaehler += 1;
            }
        }
        return 1;
    }

    /**
     * Erstellt neue Resultierende aus den Belastungen des Tragwerks.
     * 
     * @param tragwerk
     *            Tragwerk
     * @return 1 bei erfolgreicher Berechnung, 0 sonst
     */
    public int createResultierende(Tragwerk tragwerk) {
        // One Resultierende is appended per load other than a moment, carrying LageRes, BetragResX
        // and BetragResY. The list is only appended to and is not cleared here, so a repeated call
        // without a reset adds a second copy.
        for (int lastIndex = 0; lastIndex < tragwerk.getBelastungsList().size(); lastIndex++) {
            if (tragwerk.getLast(lastIndex).getType() != Belastung.Type.MOMENT) {
                tragwerk.getResultierendeList().add(new Resultierende());
                tragwerk.getResultierende(tragwerk.getResultierendeList().size() - 1)
                        .setRes(tragwerk.getLast(lastIndex).LageRes(),
                                tragwerk.getLast(lastIndex).BetragResX(),
                                tragwerk.getLast(lastIndex).BetragResY());
            }
        }
        
        // Each support then adds its nonzero X and Y reactions, as read through getXwert and
        // getYwert, as separate resultants at its x position with the sign reversed. Reactions of
        // exactly 0 and moment reactions add no entry.
        for (int auflagerIndex = 0; auflagerIndex < tragwerk.getAuflagerList().size(); auflagerIndex++) {
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(0) && tragwerk.getAuflager(auflagerIndex).getXwert()!=0) {
                tragwerk.getResultierendeList().add(new Resultierende());
                tragwerk.getResultierende(tragwerk.getResultierendeList().size() - 1)
                        .setRes(tragwerk.getAuflager(auflagerIndex).getXPos(),                                
                                -1 * tragwerk.getAuflager(auflagerIndex).getXwert(),
                                0);
            } 
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1) && tragwerk.getAuflager(auflagerIndex).getYwert()!=0) {
                tragwerk.getResultierendeList().add(new Resultierende());
                tragwerk.getResultierende(tragwerk.getResultierendeList().size() - 1)
                        .setRes(tragwerk.getAuflager(auflagerIndex).getXPos(),                                
                                0,
                                -1 * tragwerk.getAuflager(auflagerIndex).getYwert());
            } 
        }
        return 1;
    }

    /** Überführt alle Lasten und Fesselungen des Tragwerks in Förpplklammern
     * 
     * @param tragwerk Tragwerk 
     * @return 1 bei erfolgreiche Berechnung
     */
    public int createBelPelvivo(Tragwerk tragwerk) {
        // Pelvivo(exponent, X factor, Y factor, start). Exponent -2 is used for moments, -1 for
        // point forces, 0 for steps and 1 for ramps.
        ArrayList<Pelvivo> pelvivoListe = new ArrayList<Pelvivo>();
        // Each load becomes one or more Pelvivo terms whose sum, read as factor times (x - start)
        // to the exponent for x past start, rebuilds the load along the axis. Distributed loads
        // are switched on at one end and cancelled at the other by opposite steps and ramps.
        for (int lastIndex = 0; lastIndex < tragwerk.getBelastungsList().size(); lastIndex++) {
            switch(tragwerk.getLast(lastIndex).getType()) {
                // EINZELLAST
                case EINZELLAST:                   
                    // EINZELLAST and SEINZELLAST are handled identically: one exponent -1 term at
                    // getStartpunkt carrying the start X and Y values.
                    pelvivoListe
                    .add(new Pelvivo(
                            -1,
                            tragwerk.getLast(lastIndex).getXWertAnfang(),
                            tragwerk.getLast(lastIndex).getYWertAnfang(),                            
                            tragwerk.getLast(lastIndex).getStartpunkt()));
                    break;
           // STREBENLAST           
                case SEINZELLAST:                   
                    pelvivoListe
                    .add(new Pelvivo(
                            -1,
                            tragwerk.getLast(lastIndex).getXWertAnfang(),
                            tragwerk.getLast(lastIndex).getYWertAnfang(),                            
                            tragwerk.getLast(lastIndex).getStartpunkt()));
                    break;
            // FLÄCHENLAST
                case FLAECHENLAST:
                    // A constant load is a step of the start value at the start and an equal,
                    // opposite step at start plus getLaenge, so only the stretch between carries
                    // load. Example: value 2 from 3 to 7 gives +2 at 3 and -2 at 7; the sum is 2
                    // at 5 and 0 at 8.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() > tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        tragwerk.getLast(lastIndex).getXWertAnfang(),
                                        tragwerk.getLast(lastIndex).getYWertAnfang(),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        -1 * (tragwerk.getLast(lastIndex).getXWertAnfang()),
                                        -1 * (tragwerk.getLast(lastIndex).getYWertAnfang()),
                                        tragwerk.getLast(lastIndex).getStartpunkt()
                                                + tragwerk.getLast(lastIndex)
                                                        .getLaenge()));
                    }
                    // When the end lies left of the start, the step begins at getEndpunkt and is
                    // cancelled at getStartpunkt. When the two are equal, neither branch runs and
                    // the load adds no term.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() < tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        tragwerk.getLast(lastIndex).getXWertAnfang(),
                                        tragwerk.getLast(lastIndex).getYWertAnfang(),
                                        tragwerk.getLast(lastIndex).getEndpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        -1 * (tragwerk.getLast(lastIndex).getXWertAnfang()),
                                        -1 * (tragwerk.getLast(lastIndex).getYWertAnfang()),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                    }
                    break;
            // DREIECKSLAST
                case DREIECKSLAST:
                    // Triangle rising from 0 at the start to the end value at start plus
                    // getLaenge: a ramp whose slope is the end value over the length. At the far
                    // end come a step of minus the end value and an opposite ramp, so all three
                    // terms cancel beyond it. Example: end value 6 over length 3 gives slope 2,
                    // reaching 6 at the far end, where -6 and slope -2 bring it back to 0.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() > tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                        1,
                                        tragwerk.getLast(lastIndex).getXWertEnde() / tragwerk.getLast(lastIndex).getLaenge(),
                                        tragwerk.getLast(lastIndex).getYWertEnde() / tragwerk.getLast(lastIndex).getLaenge(),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        -1 * (tragwerk.getLast(lastIndex).getXWertEnde()),
                                        -1 * (tragwerk.getLast(lastIndex).getYWertEnde()),
                                        tragwerk.getLast(lastIndex).getStartpunkt()
                                                + tragwerk.getLast(lastIndex).getLaenge()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        1,
                                        -1 *(tragwerk.getLast(lastIndex).getXWertEnde()) / tragwerk.getLast(lastIndex).getLaenge(),
                                        -1 *(tragwerk.getLast(lastIndex).getYWertEnde()) / tragwerk.getLast(lastIndex).getLaenge(),
                                        tragwerk.getLast(lastIndex).getStartpunkt()
                                                + tragwerk.getLast(lastIndex).getLaenge()));
                    }
                    // Mirrored triangle, highest at getEndpunkt: a step of the end value there, a
                    // falling ramp from there and a rising ramp from getStartpunkt. The value
                    // drops linearly to 0 at the start, and the two ramps cancel beyond it.
                    // Math.abs keeps the slope signs independent of the sign of getLaenge.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() < tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                                0,
                                                (tragwerk.getLast(lastIndex).getXWertEnde()),
                                                (tragwerk.getLast(lastIndex).getYWertEnde()),
                                        tragwerk.getLast(lastIndex).getEndpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                                1,
                                                (-1 * tragwerk.getLast(lastIndex).getXWertEnde()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),
                                                (-1 * tragwerk.getLast(lastIndex).getYWertEnde()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),                                                
                                        tragwerk.getLast(lastIndex).getEndpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                                1,
                                                tragwerk.getLast(lastIndex).getXWertEnde() / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),
                                                tragwerk.getLast(lastIndex).getYWertEnde() / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),                                                
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                    }
                    break;
            // TRAPEZLAST
                case TRAPEZLAST:
                    // Trapezoid: a step of the start value at the start and a ramp of (end value
                    // minus start value) over the length. At the far end come a step of minus the
                    // end value and the opposite ramp. Example: start 2, end 5 and length 3 give
                    // slope 1 and value 5 at the far end, where -5 and slope -1 cancel it.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() > tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        tragwerk.getLast(lastIndex).getXWertAnfang(),
                                        tragwerk.getLast(lastIndex).getYWertAnfang(),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        0,
                                        -1 * (tragwerk.getLast(lastIndex).getXWertEnde()),
                                        -1 * (tragwerk.getLast(lastIndex).getYWertEnde()),
                                        tragwerk.getLast(lastIndex).getStartpunkt()
                                                + tragwerk.getLast(lastIndex).getLaenge()));
                        pelvivoListe
                                .add(new Pelvivo(
                                        1,
                                        (tragwerk.getLast(lastIndex).getXWertEnde() - tragwerk.getLast(lastIndex).getXWertAnfang()) / tragwerk.getLast(lastIndex).getLaenge(),
                                        (tragwerk.getLast(lastIndex).getYWertEnde() - tragwerk.getLast(lastIndex).getYWertAnfang()) / tragwerk.getLast(lastIndex).getLaenge(),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                        pelvivoListe
                        .add(new Pelvivo(
                                1,
                                -1 * (tragwerk.getLast(lastIndex).getXWertEnde() - tragwerk.getLast(lastIndex).getXWertAnfang()) / tragwerk.getLast(lastIndex).getLaenge(),
                                -1 * (tragwerk.getLast(lastIndex).getYWertEnde() - tragwerk.getLast(lastIndex).getYWertAnfang()) / tragwerk.getLast(lastIndex).getLaenge(),
                                tragwerk.getLast(lastIndex).getStartpunkt()
                                        + tragwerk.getLast(lastIndex).getLaenge()));
                    }
                    // Mirrored trapezoid: it begins with the end value at getEndpunkt and runs
                    // linearly until it reaches the start value at getStartpunkt. There a step of
                    // minus the start value and the opposite ramp cancel everything beyond.
                    if (tragwerk.getLast(lastIndex).getEndpunkt() < tragwerk
                            .getLast(lastIndex).getStartpunkt()) {
                        pelvivoListe
                                .add(new Pelvivo(
                                                0,
                                                (tragwerk.getLast(lastIndex).getXWertEnde()),
                                                (tragwerk.getLast(lastIndex).getYWertEnde()),
                                        tragwerk.getLast(lastIndex).getEndpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                                0,
                                                -1 * (tragwerk.getLast(lastIndex).getXWertAnfang()),
                                                -1 * (tragwerk.getLast(lastIndex).getYWertAnfang()),
                                        tragwerk.getLast(lastIndex).getStartpunkt()));
                        pelvivoListe
                                .add(new Pelvivo(
                                                1,
                                                -1 * (tragwerk.getLast(lastIndex).getXWertEnde() - tragwerk.getLast(lastIndex).getXWertAnfang()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),
                                                -1 * (tragwerk.getLast(lastIndex).getYWertEnde() - tragwerk.getLast(lastIndex).getYWertAnfang()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()), 
                                        tragwerk.getLast(lastIndex).getEndpunkt()));
                        pelvivoListe
                        .add(new Pelvivo(
                                        1,
                                        (tragwerk.getLast(lastIndex).getXWertEnde() - tragwerk.getLast(lastIndex).getXWertAnfang()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()),
                                        (tragwerk.getLast(lastIndex).getYWertEnde() - tragwerk.getLast(lastIndex).getYWertAnfang()) / Math.abs(tragwerk.getLast(lastIndex).getLaenge()), 
                                tragwerk.getLast(lastIndex).getStartpunkt()));
                    }
                    break;
            // MOMENT    
                case MOMENT:                   
                    // A moment load is one exponent -2 term with X factor 0 and the negated
                    // getXWertAnfang as Y factor. Its magnitude comes from the same getter the
                    // moment rows of calculateAuflager read.
                    pelvivoListe
                    .add(new Pelvivo(
                            -2,
                            0,
                            -1 * (tragwerk.getLast(lastIndex).getXWertAnfang()),
                            tragwerk.getLast(lastIndex).getStartpunkt()));
                    break;
                // Any other type prints a message and adds no term, so it also drops out of all
                // later levels.
                default: System.out.println("Ungültige Aktion");
                

            }
        }
        // Reaktionen der Auflager ergänzen
        for (int auflagerIndex = 0; auflagerIndex < tragwerk.getAuflagerList().size(); auflagerIndex++) {
            // X-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(0) && tragwerk.getAuflagerList().get(auflagerIndex).getXwert()!=0) {
                // Support reactions join the same list as point terms at the support position. X
                // and Y reactions enter with reversed sign, each only when nonzero.
                pelvivoListe
                .add(new Pelvivo(
                        -1,
                        -1 * (tragwerk.getAuflager(auflagerIndex).getXwert()),
                        0,
                        tragwerk.getAuflager(auflagerIndex).getXPos()));
            } 
            // Y-Kraft
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1) && tragwerk.getAuflager(auflagerIndex).getYwert()!=0) {
                pelvivoListe
                .add(new Pelvivo(
                        -1,
                        0,
                        -1 * (tragwerk.getAuflager(auflagerIndex).getYwert()),
                        tragwerk.getAuflager(auflagerIndex).getXPos()));
            } 
            // Moment
            if (tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(2) && tragwerk.getAuflager(auflagerIndex).getMoment()!=0) {
                // A nonzero moment reaction is added as an exponent -2 term with its sign kept,
                // unlike the force reactions above and the moment loads.
                pelvivoListe
                .add(new Pelvivo(
                        -2,
                        0,
                         (tragwerk.getAuflager(auflagerIndex).getMoment()),
                        tragwerk.getAuflager(auflagerIndex).getXPos()));
            }
        }
        
        // The finished list is appended as one new level to getBelPelvivoGes; in calculateAll's
        // order this becomes level 0.
        tragwerk.getBelPelvivoGes().add(pelvivoListe);
        return 1;
    }

    /**Integriert einen Foepplverlauf um eine hoehergradige Gleichung 
     * darzustellen
     * 
     * @param tragwerk Tragwerk
     * @param faktor Vorzeichen des Faktors in der Foepplklammer
     * @param art Foepplart im Tragwerk
     * @return 1 bei erfolgrecher Berechnung
     */
    public int integPelvivo(Tragwerk tragwerk, int faktor, int art) {
        // Builds the next level from level art term by term. It keeps every start and multiplies
        // every factor by faktor, whose sign alternates across the calls in calculateAll.
        ArrayList<Pelvivo> pelvivoListe = new ArrayList<Pelvivo>();
        for(int index=0; index < tragwerk.getBelPelvivoList(art).size(); index++) {
            // For exponents above 0 the power rule applies: the exponent rises by one and the
            // factors are divided by the new exponent. Example: a ramp of slope 2 (exponent 1)
            // becomes an exponent 2 term with factor 1.
            if(tragwerk.getBelPelvivo(art, index).getExponentPelvivo()>0) {
                pelvivoListe.add(new Pelvivo((tragwerk.getBelPelvivo(art, index).getExponentPelvivo()+1), faktor*tragwerk.getBelPelvivo(art, index).getXFaktorPelvivo()/(tragwerk.getBelPelvivo(art, index).getExponentPelvivo()+1), faktor*tragwerk.getBelPelvivo(art, index).getYFaktorPelvivo()/(tragwerk.getBelPelvivo(art, index).getExponentPelvivo()+1), tragwerk.getBelPelvivo(art, index).getStartPelvivo()));
            } else {
                // Exponents of 0 and below only rise by one with unchanged factors: a -2 term
                // becomes a -1 term, a -1 term becomes a step, and a step becomes a ramp, which
                // needs no division because its new exponent is 1.
                pelvivoListe.add(new Pelvivo((tragwerk.getBelPelvivo(art, index).getExponentPelvivo()+1), faktor*tragwerk.getBelPelvivo(art, index).getXFaktorPelvivo(), faktor*tragwerk.getBelPelvivo(art, index).getYFaktorPelvivo(), tragwerk.getBelPelvivo(art, index).getStartPelvivo()));
            }
        }
        // For art 2 and 3, a slot entry with all fields -5 is appended for berIntegKons to
        // overwrite. Level 3 therefore ends in one slot. Level 4 ends in the integrated copy of
        // that slot (exponent -4) followed by its own, which is why berIntegKons writes the last
        // two level 4 entries. Until they are overwritten, their negative exponents keep them out
        // of createDarPelvivo.
        if(art == 2|| art==3) {pelvivoListe.add(new Pelvivo(-5, -5, -5, -5));}
        // The new level is appended after the one it was read from, so in calculateAll's order,
        // art n yields level n+1.
        tragwerk.getBelPelvivoGes().add(pelvivoListe);
        return 1;
    }
    
    /** Bestimmt die Konstante c die Bei der Integration der Fördlklammern übergeben wird
     *  um die Konstante zu bestimmen wird die Bedingung genutzt, dass die Verformung an der Lagerstelle null sein muss
     * @param tragwerk Tragwerk
     * @return 1 bei erfolgreicher Berechnung
     */
    public int berIntegKons(Tragwerk tragwerk) {
        // The two flags choose among the three ways of fixing constants. hatVertikalLager is set
        // only inside the clamped case, so the last case runs exactly when no support has a moment
        // reaction.
        boolean hatDrehlager = false;
        boolean hatVertikalLager = false;                    
     // Sonderfall, falls es ein Auflager mit Momentenreaktion gibt
        for(int auflagerIndex =0; auflagerIndex < tragwerk.getAuflagerList().size(); auflagerIndex++) {
            // For a support with a moment reaction, the level 3 constant is chosen to cancel the
            // level 3 sum at its position.
            if(tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(2)) {
                double summeLinks = 0;
                // Positions are truncated to int, matching the whole-unit sampling in
                // createDarPelvivo.
                int position = (int) tragwerk.getAuflager(auflagerIndex).getXPos();
                // The loop stops before the slot at the end of level 3. Only terms starting
                // strictly left of position count; a term starting exactly there would add 0
                // anyway for a positive exponent.
                for(int pelvivoIndex = 0; pelvivoIndex < tragwerk.getBelPelvivoList(3).size()-1; pelvivoIndex++) {
                    if(position > tragwerk.getBelPelvivo(3, pelvivoIndex).getStartPelvivo()) {
                    summeLinks = summeLinks +  tragwerk.getBelPelvivo(3, pelvivoIndex).getYFaktorPelvivo() * Math.pow((position- tragwerk.getBelPelvivo(3, pelvivoIndex).getStartPelvivo()),tragwerk.getBelPelvivo(3, pelvivoIndex).getExponentPelvivo());
                    }
                }   
            // The last level 3 entry is the slot integPelvivo appended. It is set to minus the
            // level 3 sum at the clamped support, so level 3 is zero there. Level 4 gets the
            // integral of that constant, an exponent 1 term, in its second to last slot. With
            // several moment supports, the last one in list order wins.
            tragwerk.getBelPelvivo(3, tragwerk.getBelPelvivoList(3).size()-1).setPelvivo(0, 0, -summeLinks, 0); //Konstantes Glied
            tragwerk.getBelPelvivo(4, tragwerk.getBelPelvivoList(4).size()-2).setPelvivo(1, 0, -summeLinks, 0);
            hatDrehlager=true;
            }                    
        }
                // im Fall, dass es ein Auflager mit Momentenreaktion gibt:
        if(hatDrehlager==true){ 
            // With a clamped support, level 4 must also be zero at each support with a Y reaction.
            // The left sum skips the last two level 4 entries, which are the constant slots.
            for(int auflagerIndex =0; auflagerIndex < tragwerk.getAuflagerList().size(); auflagerIndex++) {
                if(tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                    int position = (int) tragwerk.getAuflager(auflagerIndex).getXPos();                   
                    double summeLinks= 0;
                    for(int pelvivoIndex = 0; pelvivoIndex < tragwerk.getBelPelvivoList(4).size()-2;  pelvivoIndex++) {
                        if(position > tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()) {
                        summeLinks = summeLinks + tragwerk.getBelPelvivo(4, pelvivoIndex).getYFaktorPelvivo() * Math.pow((position-tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()),tragwerk.getBelPelvivo(4, pelvivoIndex).getExponentPelvivo());
                        }
                    }
                    // summeRechts adds the value of the exponent 1 slot at position, which is the
                    // level 3 constant times position; the two minus signs cancel. The constant
                    // slot then gets the negative of summeRechts, so the level 4 sum is zero
                    // there. Example: constant 2, position 5 and left sum 30 give summeRechts 40
                    // and a constant of -40. With several such supports, the last one in list
                    // order wins.
                    double summeRechts = summeLinks - tragwerk.getBelPelvivo(3, tragwerk.getBelPelvivoList(3).size()-1).getYFaktorPelvivo()*(-1)*position;
                    tragwerk.getBelPelvivo(4, tragwerk.getBelPelvivoList(4).size()-1).setPelvivo(0, 0, -summeRechts, 0); //Konstantes Glied
                    hatVertikalLager=true;
                }
            }
        }
           // Im Fall, dass es weder ein Auflager mit Momentenreaktion noch ein Vertikallager gibt 
            if(hatDrehlager==false & hatVertikalLager==false) {
                // Without a clamped support, level 4 has two unknowns: the slope C1 of its
                // exponent 1 slot and the constant C0. Both are found from level 4 being zero at
                // two supports with a Y reaction. The first such support in list order gives links
                // and summeLinks.
                double summeLinks=0;
                double summeRechts=0;
                int links = 0;
                int rechts = 0;
                boolean gefunden = false;
                int linkesAuflager = 0;
                for(int auflagerIndex=0; auflagerIndex < tragwerk.getAuflagerList().size() & gefunden == false; auflagerIndex++) {
                    if(tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                        links = (int) tragwerk.getAuflager(auflagerIndex).getXPos();
                        linkesAuflager = auflagerIndex;
                        for(int pelvivoIndex = 0; pelvivoIndex < tragwerk.getBelPelvivoList(4).size()-2;  pelvivoIndex++) {
                            if(links > tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()) {
                            summeLinks = summeLinks + tragwerk.getBelPelvivo(4, pelvivoIndex).getYFaktorPelvivo() * Math.pow((links-tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()),tragwerk.getBelPelvivo(4, pelvivoIndex).getExponentPelvivo());
                            }
                        }
                        gefunden = true;
                    }                    
                }                
                // Each later support with a Y reaction sets rechts to its position and adds its
                // level 4 sum to summeRechts. With exactly two such supports, this is the value at
                // the second one.
                for(int auflagerIndex=linkesAuflager+1; auflagerIndex<tragwerk.getAuflagerList().size() & gefunden ==true; auflagerIndex++) {
                    if(tragwerk.getAuflager(auflagerIndex).getFreiheitsgrad(1)) {
                        rechts = (int) tragwerk.getAuflager(auflagerIndex).getXPos();
                        for(int pelvivoIndex = 0; pelvivoIndex < tragwerk.getBelPelvivoList(4).size()-2;  pelvivoIndex++) {
                            if(rechts > tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()) {
                            summeRechts = summeRechts + tragwerk.getBelPelvivo(4, pelvivoIndex).getYFaktorPelvivo() * Math.pow((rechts-tragwerk.getBelPelvivo(4, pelvivoIndex).getStartPelvivo()),tragwerk.getBelPelvivo(4, pelvivoIndex).getExponentPelvivo());
                            }
                        }
                    }                    
                }
                // Zurueckschreiben der ermittelten Koeffizienten
                tragwerk.getBelPelvivo(3, tragwerk.getBelPelvivoList(3).size()-1).setPelvivo(0, 0, (summeRechts-summeLinks)/(links-rechts), 0);
                // Solving S_L + C1*links + C0 = 0 and S_R + C1*rechts + C0 = 0 gives C1 =
                // (S_R-S_L)/(links-rechts), which is written to both the level 3 constant and this
                // exponent 1 slot. It also gives C0 = (S_R*links-S_L*rechts)/(rechts-links).
                // Example: links 0, rechts 10 and sums 0 and 50 give C1 = -5 and C0 = 0, and 50 -
                // 5*10 = 0. If links equals rechts, for instance when no support has a Y reaction,
                // the double division gives infinity or NaN rather than an exception.
                tragwerk.getBelPelvivo(4, tragwerk.getBelPelvivoList(4).size()-2).setPelvivo(1, 0, (summeRechts-summeLinks)/(links-rechts), 0);
                tragwerk.getBelPelvivo(4, tragwerk.getBelPelvivoList(4).size()-1).setPelvivo(0, 0, (summeRechts*links-summeLinks*rechts)/(rechts-links), 0);
            }
        return 1;
    }
    
    
    /** Erstellt die Werte für den Verlauf eines Förpplparameters an allen
     *  Positionen des Tragwerks
     * @param tragwerk Tragwrk 
     * @param art Förpplart des Tragwerks
     * @return 1 bei erfolgreicher Berechnung
     */
    public int createDarPelvivo(Tragwerk tragwerk, int art) {
        // One sample per whole position from 0 to getLaenge inclusive, with the list index equal
        // to the position and both values starting at 0. A length of 10 gives 11 samples.
        ArrayList<DarPelvivo> darListe = new ArrayList<DarPelvivo>();
        for(int position = 0; position<(tragwerk.getLaenge()+1); position++) {
            darListe.add(new DarPelvivo(0, 0, position));
        }
        for(int pelvivoIndex=0; pelvivoIndex<tragwerk.getBelPelvivoList(art).size(); pelvivoIndex++) {
            // Only terms with exponent 0 or above are sampled. Exponent -1 and -2 terms and any
            // unfilled slot add nothing, so point loads and moments appear in sampled levels only
            // after integration has turned them into steps.
            if (tragwerk.getBelPelvivo(art, pelvivoIndex).getExponentPelvivo() >= 0) {                
                // A term contributes only from its start onward, its bracket being zero to the
                // left. The start is rounded up to an int, and a start beyond getLaenge adds
                // nothing.
                for(int position=(int)Math.ceil(tragwerk.getBelPelvivo(art, pelvivoIndex).getStartPelvivo()); position<(tragwerk.getLaenge()+1); position++) {
                    // Each sample adds factor times (position - start) to the exponent, separately
                    // for X and Y. For a step, Math.pow(0, 0) is 1, so the step already counts at
                    // its own start position.
                    double neuerX = darListe.get(position).getXWert() + tragwerk.getBelPelvivo(art, pelvivoIndex).getXFaktorPelvivo() * Math.pow((position - tragwerk.getBelPelvivo(art, pelvivoIndex).getStartPelvivo()), tragwerk.getBelPelvivo(art, pelvivoIndex).getExponentPelvivo());
                    double neuerY = darListe.get(position).getYWert() + tragwerk.getBelPelvivo(art, pelvivoIndex).getYFaktorPelvivo() * Math.pow((position - tragwerk.getBelPelvivo(art, pelvivoIndex).getStartPelvivo()), tragwerk.getBelPelvivo(art, pelvivoIndex).getExponentPelvivo());
                    darListe.get(position).setDarPelvivo(neuerX, neuerY);
                }
            } else {
                if(tragwerk.getBelPelvivo(art, pelvivoIndex).getExponentPelvivo() >= 0) {
                System.out.println("Ungültiger Vorgang!");
                }
            }
        }
        // The sampled list is appended to getDarVerlaufGes; calculateAll calls this method for
        // levels 0 to 4 in order.
        tragwerk.getDarVerlaufGes().add(darListe);
        return 1;
    }

    
    /** Erstellt für einen gegeben Foepplparameter eines Tragwerks eine 
     *  Graphendarstellung in einknem Graph
     * @param liste ArrayList<DarPelvivo> Daten für Graphenersstellung
     * @param skalierung Skalierungsfaktor für die y-Achse zur Darstellung
     * @return Graph erzeugter Graph
     */
    public Graph createGraph(ArrayList<DarPelvivo> liste, int skalierung, Graph.Type typ) {
        // werte holds one scaled int per sample. The list must not be empty, since the end checks
        // below read its first and last elements.
        int[] werte = new int[liste.size()];
        double maxBetrag=0.0;
        Graph graph = new Graph();
        for (int index = 0; index<liste.size(); index++) {
            // maxBetrag is the largest absolute Y value and sets the scale.
            if (Math.abs(liste.get(index).getYWert())>maxBetrag) {
            maxBetrag = Math.abs(liste.get(index).getYWert());
            }
        }
        for (int index = 0; index<liste.size(); index++) {
            // liste.size()/4 is an integer division done before dividing by maxBetrag, and the
            // product is truncated to int before skalierung is applied and the sign is reversed.
            // Example: 11 samples give 2; with maxBetrag 5, a value of 5 maps to 2, and with
            // skalierung 3 to -6. When every value is 0, the factor is infinite or NaN, the
            // product is NaN, and the int cast turns it into 0.
            werte[index]=-1*(skalierung*(int)((liste.size()/4/maxBetrag)*liste.get(index).getYWert()));
        }
        graph.setGraph(werte, typ);
        for (int index=1; index<liste.size()-1; index++) {  
            // An inner sample is flagged when the course turns across it by more than the 0.01
            // tolerance on one side. The four cases are: rising then level or falling; level or
            // falling then rising; level or rising then falling; falling then level or rising.
            // Example: 1, 3, 3 flags the middle sample, while 3, 3, 3 flags nothing.
            if((liste.get(index-1).getYWert()<((liste.get(index)).getYWert()-0.01) && liste.get(index).getYWert()>= liste.get(index+1).getYWert()) || (liste.get(index-1).getYWert()>= liste.get(index).getYWert() && liste.get(index).getYWert()+0.01< liste.get(index+1).getYWert()) || (liste.get(index-1).getYWert()<= liste.get(index).getYWert() && liste.get(index).getYWert()-0.01> liste.get(index+1).getYWert()) || (liste.get(index-1).getYWert()>liste.get(index).getYWert()+0.01 && liste.get(index).getYWert()<= liste.get(index+1).getYWert())) {
               if(index > 2 && (graph.getMaxX().length != 0) && graph.getMaxX()[graph.getMaxX().length-1]==index-1) {
                    // If the previous sample was also flagged, its stored value becomes
                    // 3*(y[i-1]-y[i-2])+y[i-3]. That is the value a parabola through the three
                    // preceding samples takes at the current index: for y = x*x at 0, 1, 2 it
                    // gives 3*(4-1)+0 = 9. Only from index 3 on, so that index-3 exists.
                    graph.getMaxWerte()[graph.getMaxWerte().length-1]=3*(liste.get(index-1).getYWert()-liste.get(index-2).getYWert())+liste.get(index-3).getYWert();
                }
            // addMax records the sample index together with its unscaled Y value.
            graph.addMax(index, liste.get(index).getYWert());
            }
        }
        // The two end samples are added after the inner ones whenever their magnitude exceeds
        // 0.01, so the recorded indices are not in ascending order.
        if (Math.abs(liste.get(0).getYWert()) > 0.01) {
            graph.addMax(0, liste.get(0).getYWert());
        }
        if (Math.abs(liste.get(liste.size()-1).getYWert()) > 0.01) {
            graph.addMax((liste.size()-1), liste.get((liste.size()-1)).getYWert());
        }
        // Zero crossings: every index whose Y sign differs from that of the previous sample is
        // appended to getNullstellen, growing the array by one each time. Math.signum of 0 is 0,
        // so 2, 0, -1 records both index 1 and index 2.
        for (int index=1; index<liste.size(); index++) {
            if (Math.signum(liste.get(index-1).getYWert())!= Math.signum(liste.get(index).getYWert())) {
                    int[] erweitert = new int[graph.getNullstellen().length+1];
                    System.arraycopy(graph.getNullstellen(), 0, erweitert, 0, graph.getNullstellen().length);
                    erweitert[graph.getNullstellen().length]=index;
                    graph.setNullstellen(erweitert);
            }               
        }
        return graph;
    }
    
    /** Erstellt für einen gegeben Foepplparameter eines Tragwerks eine 
     *  Graphendarstellung in einknem Graph (für den Normalkraftverlauf)
     * @param liste ArrayList<DarPelvivo> Daten für Graphenersstellung
     * @param skalierung Skalierungsfaktor für die y-Achse zur Darstellung
     * @return Graph erzeugter Graph
     */
    public Graph createGraphNormalkraft(ArrayList<DarPelvivo> liste, double skalierung, Graph.Type typ) {
        // Follows the same procedure as createGraph but on the X values. Here skalierung is a
        // double and the int cast applies to the whole product, so the value is truncated once at
        // the end. Example: 11 samples, maxBetrag 5, value 5 and skalierung 1.5 give -(1.5 * 0.4 *
        // 5) = -3.
        int[] werte = new int[liste.size()];
        double maxBetrag=0.0;
        Graph graph = new Graph();
        for (int index = 0; index<liste.size(); index++) {
            if (Math.abs(liste.get(index).getXWert())>maxBetrag) {
            maxBetrag = Math.abs(liste.get(index).getXWert());
            }
        }
        for (int index = 0; index<liste.size(); index++) {
            werte[index]=(int)(-1*(skalierung*((liste.size()/4/maxBetrag))*liste.get(index).getXWert()));
        }
        graph.setGraph(werte, typ);
        for (int index=1; index<liste.size()-1; index++) {  
            // Same turning-point test as in createGraph, applied to the X values.
            if((liste.get(index-1).getXWert()<((liste.get(index)).getXWert()-0.01) && liste.get(index).getXWert()>= liste.get(index+1).getXWert()) || (liste.get(index-1).getXWert()>= liste.get(index).getXWert() && liste.get(index).getXWert()+0.01< liste.get(index+1).getXWert()) || (liste.get(index-1).getXWert()<= liste.get(index).getXWert() && liste.get(index).getXWert()-0.01> liste.get(index+1).getXWert()) || (liste.get(index-1).getXWert()>liste.get(index).getXWert()+0.01 && liste.get(index).getXWert()<= liste.get(index+1).getXWert())) {
               // Korrektur braucht drei Vorgaengerwerte
               if(index >= 3 && (graph.getMaxX().length != 0) && graph.getMaxX()[graph.getMaxX().length-1]==index-1) {
                    graph.getMaxWerte()[graph.getMaxWerte().length-1]=3*(liste.get(index-1).getXWert()-liste.get(index-2).getXWert())+liste.get(index-3).getXWert();
                }
            graph.addMax(index, liste.get(index).getXWert());
            }
        }
        if (Math.abs(liste.get(0).getXWert()) > 0.01) {
            graph.addMax(0, liste.get(0).getXWert());
        }
        if (Math.abs(liste.get(liste.size()-1).getXWert()) > 0.01) {
            graph.addMax((liste.size()-1), liste.get((liste.size()-1)).getXWert());
        }
        // Sign changes of the X values are recorded the same way as in createGraph.
        for (int index=1; index<liste.size(); index++) {
            if (Math.signum(liste.get(index-1).getXWert())!= Math.signum(liste.get(index).getXWert())) {
                    int[] erweitert = new int[graph.getNullstellen().length+1];
                    System.arraycopy(graph.getNullstellen(), 0, erweitert, 0, graph.getNullstellen().length);
                    erweitert[graph.getNullstellen().length]=index;
                    graph.setNullstellen(erweitert);
            }               
        }
        return graph;
    }
    
    
    /** Berechnet zu einem gegebenen Gelenkstab alle Reaktioskräfte, erstellt 
     *  den Förpplklammerausdruck der Last und Fesselungen, integriert es und
     *  bestimmte gegebene Konstanten über die Kinematik, erstellt den 
     *  Verformungs-, Neigungs-, Moment-, Querkraft- und Normalkraftverlauf
     *  
     * @param tragwerk Tragwerk
     */
    public void calculateAll(Tragwerk tragwerk){
        // Order matters: reactions feed createResultierende and createBelPelvivo. Levels 0 to 4
        // must exist, with their slots, before berIntegKons writes constants, and before sampling.
        // Return values are not checked.
        tragwerk.resetBerechnungen();
        // If calculateAuflager returns 0, nothing is written to the supports, and the later steps
        // still run.
        this.calculateAuflager(tragwerk);
        this.createResultierende(tragwerk);
        this.createBelPelvivo(tragwerk);
        // faktor alternates -1, 1, -1, 1 over the four integrations, and the calls with art 2 and
        // 3 add the slot entries that berIntegKons overwrites.
        this.integPelvivo(tragwerk, -1, 0);
        this.integPelvivo(tragwerk, 1, 1);  
        this.integPelvivo(tragwerk, -1, 2);
        this.integPelvivo(tragwerk, 1, 3);
        this.berIntegKons(tragwerk);
        // Five sampled lists are appended to getDarVerlaufGes in level order 0 to 4, each reading
        // the constants berIntegKons has just written.
        this.createDarPelvivo(tragwerk, 0);
        this.createDarPelvivo(tragwerk, 1);     
        this.createDarPelvivo(tragwerk, 2);
        this.createDarPelvivo(tragwerk, 3);   
        this.createDarPelvivo(tragwerk, 4);
    }
}
