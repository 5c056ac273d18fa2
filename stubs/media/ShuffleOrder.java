/*
 * Stand-in for ExoPlayer's ShuffleOrder: the playlist indices in shuffled order.
 */
package media;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ShuffleOrder {
    public final int[] indices;
    public final Random random;

    public ShuffleOrder(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
    }

    /**
     * The order after count items were inserted at the start of the playlist: the old indices
     * move up by count and the new ones take random places.
     */
    public ShuffleOrder cloneAndInsert(int count) {
        List<Integer> order = new ArrayList<>();
        for (int index : indices) {
            order.add(index + count);
        }
        for (int i = 0; i < count; i++) {
            order.add(random.nextInt(order.size() + 1), i);
        }
        int[] result = new int[order.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = order.get(i);
        }
        return new ShuffleOrder(result, new Random(random.nextLong()));
    }
}
