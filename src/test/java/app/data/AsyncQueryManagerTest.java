/*
 * Runs two queries on the secondary database through AsyncQueryManager at once, one on BabyFood,
 * expected to fail, and one on CollectionRecipe, expected to return no rows. Each callback appends
 * exactly one entry to its own list. The test idles the main looper until both lists together hold
 * two entries, then checks which callback each query reached.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.callback.ResultCallback;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.CollectionRecipe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A failing query reaches onError, an empty result reaches onResult. */
@RunWith(RobolectricTestRunner.class)
public class AsyncQueryManagerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void failureAndEmptyResultReachTheirCallbacks() {
        List<Object> failing = new ArrayList<>();
        List<Object> empty = new ArrayList<>();
        // The BabyFood query is expected to end in onError, not onResult.
        AsyncQueryManager.querySecondaryAsync(BabyFood.class, null, record(failing));
        AsyncQueryManager.querySecondaryAsync(CollectionRecipe.class, null, record(empty));
        // Results arrive from worker threads via the main looper, so the test idles until both
        // callbacks have fired; waitFor fails after about 200 rounds.
        TestSupport.waitFor(() -> failing.size() + empty.size() == 2);
        assertEquals(Collections.singletonList("failed"), failing);
        // No rows come back as an empty list passed to onResult, not as null or an error.
        assertEquals(Collections.singletonList(Collections.emptyList()), empty);
    }

    /**
     * Each callback adds one entry, the data on success or "failed" on error, so a list's size
     * counts finished queries.
     */
    private static <T> ResultCallback<List<T>> record(List<Object> into) {
        return new ResultCallback<List<T>>() {
            @Override
            public void onResult(List<T> data) {
                into.add(data);
            }

            @Override
            public void onError(String error) {
                into.add("failed");
            }
        };
    }
}
