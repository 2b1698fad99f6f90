/*
 * Exercises DatabaseManager.copyAssetDatabase, which puts the bundled baby.db asset into the app's
 * database directory. One-byte files are written first so a file's length shows whether a copy
 * replaced it. A shared callback appends true-or-data results or "failed", so each test checks the
 * whole sequence of outcomes. Without forcing, the existing copy and the older v0 file stay; with
 * forcing, the asset replaces the copy and the v0 file is removed.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.callback.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Copying the content database from assets. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    /**
     * Each call of copyAssetDatabase adds one entry here, so the list records every outcome in
     * call order.
     */
    private final ResultCallback<Object> callback = new ResultCallback<Object>() {
        @Override
        public void onResult(Object data) {
            results.add(data);
        }

        @Override
        public void onError(String error) {
            results.add("failed");
        }
    };

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void existingCopyIsKeptUnlessForcedAndOldVersionIsRemoved() throws Exception {
        // v1_baby.db is the name the copy is written to, v0_baby.db an older file the forced copy
        // must delete.
        File db = app.getDatabasePath("v1_baby.db");
        File old = app.getDatabasePath("v0_baby.db");
        Files.write(db.toPath(), new byte[1]);
        Files.write(old.toPath(), new byte[1]);

        // Not forced: the existing one-byte file keeps length 1 and the older file survives.
        DatabaseManager.copyAssetDatabase(app, "baby.db", false, callback);
        assertEquals(1, db.length());
        assertTrue(old.exists());
        DatabaseManager.copyAssetDatabase(app, "baby.db", true, callback);
        // Forced: the file now matches the asset's length in the source tree, and the older file
        // is gone.
        assertEquals(new File("src/main/assets/baby.db").length(), db.length());
        assertFalse(old.exists());
        // Both calls, kept and overwritten alike, report success.
        assertEquals(Arrays.asList(true, true), results);
    }

    @Test
    public void emptyPathReportsFailure() {
        // An empty asset name fails and reaches onError exactly once.
        DatabaseManager.copyAssetDatabase(app, "", false, callback);
        assertEquals(Arrays.asList("failed"), results);
    }
}
