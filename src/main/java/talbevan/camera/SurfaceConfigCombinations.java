/*
 * Holds a list of SurfaceConfig entries and provides a recursive helper that enumerates index
 * permutations.
 */
package talbevan.camera;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceConfigCombinations {
    public final ArrayList configs;

    public SurfaceConfigCombinations() {
        this.configs = new ArrayList<>();
    }

    // Collects every ordering of distinct values below count into the remaining positions.
    public static void permute(List<int[]> results, int count, int[] indices, int position) {
        // With every position filled, the array is cloned because later branches overwrite indices
        // in place. An empty indices array yields one empty permutation.
        if (position >= indices.length) {
            results.add(indices.clone());
            return;
        }
        // Example: count 3 with indices of length 2 yields six arrays, [0,1] [0,2] [1,0] [1,2]
        // [2,0] [2,1]. If count is smaller than the length, nothing is added.
        for (int candidate = 0; candidate < count; candidate++) {
            boolean used = false;
            // Only positions before this one are checked, so stale values further along in indices
            // do not count as used.
            int j = 0;
            while (true) {
                if (j >= position) {
                    break;
                } else if (candidate == indices[j]) {
                    used = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!used) {
                indices[position] = candidate;
                permute(results, count, indices, position + 1);
            }
        }
    }

    public final boolean addConfig(SurfaceConfig surfaceConfig) {
        return this.configs.add(surfaceConfig);
    }
}
