package painting;

import zendabex.Tragwerk;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.math.BigDecimal;

/**
 * diese klasse  übernimmt das paint() für die koordinatenachsen.
 * @see Paintable
 * @see Tragwerk
 */
public class Koordinatensystem implements Paintable {

    public int abstand = 0;
    public double faktor = 0;
    public int grenze = 0;
    public boolean zeichYAchse = false;

    public Koordinatensystem(int abstand, double grenzwert, boolean zeichYAchse) {
        this.abstand = abstand;
        // faktor maps grenze to 200 drawing units. For example, grenzwert 50 gives faktor 0.25,
        // and 50 / 0.25 = 200.
        faktor = grenzwert / 200;
        grenze = (int) grenzwert;
        this.zeichYAchse = zeichYAchse;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        GraphicsHelper gh = new GraphicsHelper(g2d);
        // Antialiasing einstellen
        gh.setAntialiasing(true);

        g2d.setColor(Color.BLACK);

        // Koordinatenachsen zeichnen
        g2d.setColor(Color.DARK_GRAY);
        g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));


        // Both arrows are shifted by abstand towards -y. Length 10 at scale 3 gives a 30-unit
        // shaft. An angle of 2 * PI points the same way as 0.
        gh.drawVector(new Position(0, -30 - abstand, -Math.PI / 2), 10, 3);
        gh.drawVector(new Position(30, -abstand, 2 * Math.PI), 10, 3);
        gh.drawString("Y", 10, new Position(5, -35 - abstand, 0));
        gh.drawString("X", 10, new Position(30, 5 - abstand, 0));

        // Raster erzeugen
        g2d.setColor(Color.DARK_GRAY);
        // When faktor is 0, the whole scale is skipped, because grenze / faktor would not be a
        // finite position.
        if (faktor != 0) {
            if (zeichYAchse == true) {

                g2d.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
                g2d.drawLine(-24, (int) (grenze / faktor), -24, (int) (-1 * grenze / faktor));

                g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
                for (int i = 0; i < 10; i++) {
                    // Ticks are placed every grenze / 10 value units, so grenze 55 steps by 5.5.
                    // Ten ticks are drawn on each side of zero.
                    g2d.drawLine(-28, (int) (grenze / faktor - (i * (grenze / 10.0)) / faktor), -20, (int) (grenze / faktor - (i * (grenze / 10.0)) / faktor));
                    g2d.drawLine(-28, (int) (-1 * grenze / faktor + (i * (grenze / 10.0)) / faktor), -20, (int) (-1 * grenze / faktor + (i * (grenze / 10.0)) / faktor));
                }

                Position[] ungenauigkeit = new Position[21];
                // The 21 labels run from +grenze down to -grenze and are shifted 3 units to sit
                // beside their ticks. Whole values are shown without a decimal: 55 gives 55, 49.5.
                for (int i = 0; i <= 20; i++) {
                    ungenauigkeit[i] = new Position(-50, grenze / faktor - (i * grenze / 10.0) / faktor - 3, 0);
                    gh.drawString(BigDecimal.valueOf(grenze * 10 - i * grenze, 1).stripTrailingZeros().toPlainString(), 8, ungenauigkeit[i]);
                }
            }
            // Small ticks are drawn every 10 units along x, up to the length of the Tragwerk.
            for (int i = 1; i <= (Tragwerk.getTragwerk().getLaenge() / 10.0); i++) {
                g2d.drawLine(i * 10, -4, i * 10, 4);
            }

            // One label every 50 units, at indices 1 to getLaenge() / 50.
            Position[] po = new Position[(int) (Tragwerk.getTragwerk().getLaenge() / 50.0) + 1];
            for (int i = 1; i <= (Tragwerk.getTragwerk().getLaenge() / 50.0); i++) {
                g2d.drawLine(i * 10, -4, i * 10, 4);
                po[i] = new Position(i * 50 - 5, -12, 0);
                // Each label shows i * 0.5. For example, i = 3 prints 1.5 at x = 145.
                gh.drawString(String.valueOf(i * 5 / 10.0), 8, po[i]);
            }
        }
    }

    public double getFaktor() {
        return faktor;
    }

    public void setFaktor(double f) {
        faktor = f;
    }
}
