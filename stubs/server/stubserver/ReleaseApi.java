package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for the app's published releases, which the update check (the Pgyer update
 * stand-in) asks for: /api/app/release answers the newest one (highest version_code) as
 * data {versionCode, versionName, releaseNote, downloadURL}, with no data when none is published.
 * Table (seed release.json): releases (version_code, version_name, release_note, file_name of the
 * APK, served under /statics/ like an upload; seed_files holds the seeded APK's bytes).
 */
public class ReleaseApi implements StubServer.Module {

    @Override
    public void register(StubServer s) {
        s.seed("/stubserver/release.json");
        FileApi.keepSeedFiles(s);
        s.open("/api/app/release", req -> {
            List<JsonObject> releases = s.store().list("releases");
            if (releases.isEmpty()) {
                return Reply.ok("暂无发布的版本");
            }
            JsonObject newest = releases.stream().max(Comparator.comparingInt(r -> r.get("version_code").getAsInt())).get();
            JsonObject data = new JsonObject();
            data.add("versionCode", newest.get("version_code"));
            data.add("versionName", newest.get("version_name"));
            data.add("releaseNote", newest.get("release_note"));
            data.addProperty("downloadURL", req.baseUrl + StubServer.STATICS + Store.text(newest, "file_name"));
            return Reply.ok(data);
        });
    }
}
