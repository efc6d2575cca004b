package app.campaign2;

/**
 * The units of distance the nearby radius can be shown in, in the order of Units.unitLabels.
 */
public enum UnitOption {
    /**
     * Declaration order sets ordinals, so reordering changes any lookup made by ordinal.
     */
    KM, MI
}
