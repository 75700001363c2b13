package stubserver;

/**
 * Stub server module for debriefings: the same work as DeclareApi on tables debriefings (seed
 * debriefing.json) and debriefing_type, under /api/debriefing/debriefing.*.
 */
public class DebriefingApi extends DeclareApi {

    public DebriefingApi() {
        super("debriefing");
    }
}
