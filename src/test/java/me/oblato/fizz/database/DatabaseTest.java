/*
 * Exercises the upload queue and the skill-kind cache through the same factories the app's module
 * uses, on Robolectric's application context. The upload test walks videos from local path through
 * uploaded key to published. The catalogue test saves kinds twice to show replacement by id, then
 * derives owned and available skill lists from the user's records.
 */
package me.oblato.fizz.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.di.AppModule;
import me.oblato.fizz.di.CacheManagerFactory;
import me.oblato.fizz.di.DatabaseHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pending video uploads and the skill catalogue, built by the app's factories. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void pendingUploadsAreUnsentPathsThenUnpublishedUrls() {
        DatabaseHelper uploads = DatabaseHelperFactory.create(new AppModule(), RuntimeEnvironment::getApplication).get();
        assertEquals(Collections.emptyList(), uploads.getPendingUploads());
        uploads.saveVideoPath("/v/a.mp4");
        uploads.saveVideoPath("/v/b.mp4");
        uploads.saveKey("/v/a.mp4", "http://media/a.mp4"); // uploaded, not yet published
        // b.mp4 has no key yet so it stays a local path, while a.mp4 is now listed by its uploaded
        // URL; the unsent path comes first even though a.mp4 was saved earlier.
        assertEquals(Arrays.asList("/v/b.mp4", "http://media/a.mp4"), uploads.getPendingUploads());

        uploads.markRemoteVideo("http://media/a.mp4");
        uploads.markLocalVideo("/v/b.mp4");
        // Marking by URL clears the uploaded entry and marking by path clears the unsent one,
        // which empties the queue.
        assertEquals(Collections.emptyList(), uploads.getPendingUploads());
    }

    @Test
    public void skillCatalogueReplacesByIdAndKeepsTheCallersOrderAndStates() {
        PreferenceStore store = CacheManagerFactory.create(new AppModule(), RuntimeEnvironment::getApplication).get();
        assertFalse(store.hasSkills());
        store.saveSkills(Arrays.asList(kind(1, "王者荣耀"), kind(2, "LOL"), kind(3, "绝地求生")));
        // A second save holding only id 2 replaces that one kind and leaves ids 1 and 3 in place,
        // hence three kinds afterwards with the new name for id 2.
        store.saveSkills(Collections.singletonList(kind(2, "英雄联盟")));

        assertTrue(store.hasSkills());
        assertEquals(3, store.getSkills().size());
        assertEquals("英雄联盟", store.getSkill(2).getName());
        assertEquals(Arrays.asList("青铜", "王者"), store.getSkill(2).getLevel());
        assertEquals(Arrays.asList("技术好"), store.getLabels(1));
        // getSkillKinds follows the order of the records passed in, 3 then 1, not the catalogue
        // order.
        assertEquals(Arrays.asList(3, 1), ids(store.getSkillKinds(owned(3, 1))));

        OrderSummary mine = store.getOwnedSkills(owned(1)).get(0);
        assertEquals(1, mine.getId());
        assertEquals(1, mine.getAuditStatus());
        // The two sets name id 2 and id 3 respectively; owned id 1 is left out of the result.
        List<OrderSummary> others = store.getAvailableSkills(owned(1), new HashSet<>(Arrays.asList(2)),
                new HashSet<>(Arrays.asList(3)));
        assertEquals(2, others.size()); // no order asked: a replaced row moves to the end
        for (OrderSummary s : others) assertEquals(s.getId() == 2 ? 0 : 2, s.getAuditStatus()); // checked 0, locked 2
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), new HashSet<>(ids(others)));
    }

    /** A skill kind as GET info/skill answers it. */
    private static OrderSummary kind(int id, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\",\"level\":[\"青铜\",\"王者\"],"
                + "\"price\":[10,20],\"evaluate\":[\"技术好\"]}", OrderSummary.class);
    }

    /** The user's skill records as GET skill/skill answers them: a record id and its skill kind. */
    private static List<OrderRequest> owned(int... ids) {
        List<OrderRequest> list = new ArrayList<>();
        // Record ids are offset by 100 so they never equal the skill id, which shows the lookups
        // key on skillId rather than on the record id.
        for (int id : ids) list.add(new Gson().fromJson("{\"id\":" + (100 + id) + ",\"skillId\":" + id + "}", OrderRequest.class));
        return list;
    }

    private static List<Integer> ids(List<OrderSummary> skills) {
        List<Integer> ids = new ArrayList<>();
        for (OrderSummary s : skills) ids.add(s.getId());
        return ids;
    }
}
