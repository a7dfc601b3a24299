/*
 * Picks an index at random, in proportion to integer weights, and counts negative weights as zero.
 */
package lib.base.framework.util;

import java.util.Random;

public class WeightedPicker {
    public static final Random random = new Random();

    /**
     * An index drawn with probability weight / sum; 0 when no weight is positive.
     */
    public static int pick(int[] weights) {
        int sum = 0;
        for (int weight : weights) {
            sum += Math.max(weight, 0);
        }
        if (sum <= 0) {
            return 0;
        }
        // For weights {2, 0, 3} the sum is 5: an r of 0 or 1 returns 0, an r of 2 to 4 returns 2,
        // and the zero weight is never picked.
        int r = random.nextInt(sum);
        for (int i = 0; i < weights.length; i++) {
            r -= Math.max(weights[i], 0);
            if (r < 0) {
                return i;
            }
        }
        return 0;
    }
}
