package lib.base.ad.config;

/**
 * One SDK slot: the SDK (1 Pangle, 2 GDT, 4 Kuaishou) and its slot id.
 */
public class AdSlot {
    public final int sourceType;
    public final String id;

    public AdSlot(int sourceType, String id) {
        this.sourceType = sourceType;
        this.id = id;
    }
}
