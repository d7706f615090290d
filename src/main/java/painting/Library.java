package painting;

/**
 * Just a collection of useful methods.
 */
public final class Library {

    /**
     * Represents all provided bearing types.
     */
    public static enum BearingType {
        FLOATING, FIXED;

        public static BearingType identify(String type) {
            // Matching ignores case, and any unrecognised text falls back to FIXED. A null type
            // throws NullPointerException.
            String t = type.toLowerCase();
            if (t.equals("fixed")) {
                return FIXED;
            } else if (t.equals("floating")) {
                return FLOATING;
            } else {
                return FIXED;
            }
        }

    }

    /**
     * @return angle [in radiant], result in range between -pi and pi
     */
    public static double moduloRadiant(double angle) {
        // The magnitude is reduced first and the sign restored afterwards. velocity counts
        // completed quarter turns, modulo 4.
        int sign = (int) Math.signum(angle);
        angle = angle * sign;
        int velocity = (int) Math.floor(angle / (Math.PI / 2)) % 4;//counter
        double alpha = angle % (Math.PI / 2);
        switch (velocity) {
            case 0:
                alpha = sign * alpha;
                break;
            case 1:
                alpha = sign * (Math.PI / 2 + alpha);
                break;
            case 2:
                alpha = sign * (-Math.PI + alpha);
                break;
            case 3:
                // For example, 3PI/2 gives three quarter turns and a remainder of 0, so the result
                // is -PI/2.
                alpha = sign * (-Math.PI / 2 + alpha);
                break;
        }
        // This makes PI the result instead of -PI, and turns -0.0 into 0.0.
        if (Math.abs(alpha) == Math.PI || Math.abs(alpha) == 0) {
            alpha = Math.abs(alpha);
        }
        return alpha;
    }

    /**
     * @return angle with range from -Pi/2 to Pi/2
     */
    public static double uprightRadiant(double angle) {
        double alpha = moduloRadiant(angle);
        // This keeps an angle readable for text. For example, 3PI/4 becomes -PI/4.
        if (alpha < -Math.PI / 2) {
            alpha = alpha + Math.PI;
        } else if (alpha > Math.PI / 2) {
            alpha = alpha - Math.PI;
        }
        return alpha;
    }

    /**
     * Rounds a double with the specified accuracy.
     */
    public static double round(double d, int decimalPlace) {
        // factor is an int, so decimalPlace must stay between 0 and 9. For example, round(1.2345,
        // 2) gives 123.45, which rounds to 123, giving 1.23.
        int factor = (int) Math.pow(10.0, decimalPlace);
        return (double) Math.round(d * factor) / factor;
    }
}
