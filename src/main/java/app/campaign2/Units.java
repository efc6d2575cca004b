/*
 * Defines distance-unit settings, all fixed at class load: the unit labels, the UnitOption values,
 * a km-to-miles factor, and a slider range with a start value for each unit.
 */
package app.campaign2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class Units {
    public static final Units INSTANCE = new Units();
    public static final ArrayList<String> unitLabels;
    public static final UnitOption[] units;
    public static final ClosedFloatingPointRange<Float> kmSliderRange;
    public static final int kmSliderValue;
    public static final ClosedFloatingPointRange<Float> miSliderRange;
    public static final int miSliderValue;
    public static final float milesPerKm=0.6213712F;

    public static final int $stable=8;

    static {
        unitLabels = CollectionsKt.arrayListOf(new String[]{"km", "mi"});
        // values() builds a fresh array on each call, so caching it here means every reader shares
        // one array.
        units = UnitOption.values();
        kmSliderRange = RangesKt.rangeTo(50.0F, 500.0F);
        // The (int) cast truncates the range start, so kmSliderValue is 50, and miSliderValue
        // likewise becomes 31.
        kmSliderValue = (int) kmSliderRange.getStart().floatValue();
        // These bounds equal the km bounds times milesPerKm, rounded: 50 × 0.6213712 ≈ 31.07 gives
        // 31, and 500 × 0.6213712 ≈ 310.69 gives 311.
        miSliderRange = RangesKt.rangeTo(31.0F, 311.0F);
        miSliderValue = (int) miSliderRange.getStart().floatValue();
    }

    public final float getMilesPerKm() {
        return milesPerKm;
    }

    public final int getKmSliderValue() {
        return kmSliderValue;
    }

    public final ClosedFloatingPointRange<Float> getKmSliderRange() {
        return kmSliderRange;
    }

    public final int getMiSliderValue() {
        return miSliderValue;
    }

    public final ClosedFloatingPointRange<Float> getMiSliderRange() {
        return miSliderRange;
    }

    public final ArrayList<String> getUnitLabels() {
        return unitLabels;
    }
}
