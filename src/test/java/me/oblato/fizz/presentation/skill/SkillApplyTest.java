/*
 * Exercises the skill qualification screens against the test backend: the hub, the apply screen
 * with its cover, certificate and voice inputs, and the review and refusal notices. setUp starts
 * TestApp and logs in a fixed phone number, then takes that user's backend id and the
 * skillServiceProvider repository; tearDown stops the app. The tests drive the screens by visible
 * text through Screens, then read back through the repository what the screens posted, with audit
 * giving the review status of one skill kind. The second test seeds applications straight through
 * the repository and sets their outcomes on the backend before it opens the hub.
 */
package me.oblato.fizz.presentation.skill;

import static me.oblato.fizz.TestApp.await;
import static me.oblato.fizz.TestApp.field;
import static me.oblato.fizz.TestApp.finishInto;
import static me.oblato.fizz.TestApp.until;
import static me.oblato.fizz.presentation.skill.Screens.idleFor;
import static me.oblato.fizz.presentation.skill.Screens.open;
import static me.oblato.fizz.presentation.skill.Screens.row;
import static me.oblato.fizz.presentation.skill.Screens.tap;
import static me.oblato.fizz.presentation.skill.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderUpdateRequest;
import me.oblato.fizz.presentation.other.HelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The qualification hub, applying, under review, refused, the cover example. */
@RunWith(RobolectricTestRunner.class)
public class SkillApplyTest {
    /**
     * Reads back what the screens sent and seeds applications without going through the UI.
     */
    private RemoteRepository repo;
    /**
     * The logged-in user's backend id, needed to approve or refuse that user's applications.
     */
    private int uid;

    @Before
    public void setUp() {
        // The app runs before the login, and the id and repository are looked up only after the
        // login.
        TestApp.start();
        TestApp.login("13900000031");
        uid = TestApp.backend.userId("13900000031");
        repo = TestApp.provided("skillServiceProvider");
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    /**
     * Blocks on the fetched skill states and returns the status for one kind; null means the user
     * never applied for that kind.
     */
    private Integer audit(int kind) {
        for (OrderRequest s : await(repo.fetchSkillStates().test())) if (s.getSkillId() == kind) return s.getStatus();
        return null;
    }

    @Test
    public void applicationWithCoverCertificateAndVoiceIsPostedAndClosesTheHub() throws IOException {
        Activity hub = open(go -> go.openSkillClassify(101));
        tap(hub, "王者荣耀");
        SkillApplyActivity apply = (SkillApplyActivity) TestApp.startNext();
        SkillApplyPresenter presenter = apply.getPresenter();
        Button submit = presenter.getBinding().submitButton;
        // The draft loads asynchronously, so the texts and the button state are only meaningful
        // once it is set.
        until(() -> presenter.draftState.get() != null);
        assertEquals("王者荣耀资质", texts(apply).get(0));
        // Submit stays unclickable until intro, cover, certificate and voice are all given; the
        // assertions below check it after each step.
        assertFalse("nothing given", submit.isClickable());

        // The cover example of the skill kind.
        tap(apply, "查看示例");
        Activity example = TestApp.startNext();
        assertTrue(((SkillCoverExampleActivity) example).getPresenter().coverUrl.endsWith("demo_game.jpg"));

        presenter.getBinding().inputEdit.setText("王者段位，带你上分");
        TestApp.idle();
        assertFalse("no cover, voice, certificate", submit.isClickable());

        // Cover: album pick, then the crop screen.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        // Writes a real 40x30 JPEG to disk, so the album result points at a decodable image.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((View) field(presenter.getBinding(), "imageView")).performClick();
        TestApp.idle();
        // The album request is answered by hand with the file's URI, which starts the crop screen;
        // finishInto then returns the crop result to the apply screen.
        Intent album = shadowOf(apply).getNextStartedActivity();
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestApp.idle();
        Activity crop = TestApp.startNext();
        finishInto(crop, apply);
        assertTrue(presenter.draftState.get().getCover().endsWith(".jpg"));

        tap(apply, "上传资质证明");
        // null addresses the dialog opened by the previous tap, here the certificate picker.
        tap(null, "王者");
        assertEquals("王者", presenter.draftState.get().getCertificate());
        assertFalse("no voice", submit.isClickable());

        // A clip of 3 s recorded in the voice dialog.
        ((View) field(presenter.getBinding(), "arrowView")).performClick();
        tap(null, "点击开始录音");
        // Advances main-looper time by 3 s while recording, so the clip has that length.
        idleFor(3000);
        // The record button stops recording, and the done button hands the clip to the draft.
        Screens.dialog().findViewById(R.id.iv_record).performClick();
        Screens.dialog().findViewById(R.id.iv_done).performClick();
        TestApp.idle();
        String clip = presenter.draftState.get().getVoice();
        assertTrue(clip, clip.endsWith(".m4a"));
        // Only now, with the voice set, is the draft complete.
        assertTrue("all given", submit.isClickable());
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]); // what the microphone gave (the recorder stand-in writes nothing)
        }

        submit.performClick();
        // Submit uploads the files and posts the application in the background; the screen
        // finishes when that succeeds.
        until(apply::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Reads back the application for skill kind 1, the kind opened from the hub.
        OrderUpdateRequest sent = await(repo.fetchSkillApplication(1).test());
        assertEquals("王者段位，带你上分", sent.getIntro());
        assertEquals("王者", sent.getCertificate());
        // The last path segment of the cover URL must name a file the backend received.
        assertNotNull(TestApp.backend.file(sent.getCover().substring(sent.getCover().lastIndexOf('/') + 1)));
        // The voice goes up as .wav even though the local clip is .m4a.
        assertTrue(sent.getVoice().endsWith(".wav"));
        assertNotNull(TestApp.backend.file(sent.getVoice().substring(sent.getVoice().lastIndexOf('/') + 1)));
        // Status 0 marks an application under review, and the resubmission check at the end
        // expects the same value.
        assertEquals(Integer.valueOf(0), audit(1));
        // Returning the apply screen's result to the hub makes the hub close as well.
        finishInto(apply, hub);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void hubShowsEachAuditStateAndOpensItsScreen() {
        // Submits kinds 1 to 3 directly through the repository, each with its own cover and voice
        // URL.
        for (int kind = 1; kind <= 3; kind++) {
            OrderUpdateRequest request = new OrderUpdateRequest();
            request.setSkillId(kind);
            request.setCover("http://images.example/c" + kind + ".jpg");
            request.setVoice("http://media.example/v" + kind + ".wav");
            request.setDescription("介绍" + kind);
            request.setCertificate("黄金");
            await(repo.submitSkillApplication(request).test());
        }
        // Kind 1 is approved, kind 2 is refused with a reason, and kind 3 is left pending.
        TestApp.backend.approveSkill(uid, 1);
        TestApp.backend.refuseSkill(uid, 2, "封面不清晰");
        Activity hub = open(go -> go.openSkillClassify(101));
        until(() -> texts(hub).contains("塔罗占卜"));
        List<String> shown = texts(hub);
        // The approved skill moves under the owned header, so the game category lists only the
        // other two; the list then continues with the next category.
        assertEquals(List.of("资质申请", "已有资质", "王者荣耀", "游戏", "LOL", "绝地求生", "声音"), shown.subList(0, 7));
        // Both the refused row and the pending row carry the marker; a skill never applied for
        // does not.
        assertEquals(View.VISIBLE, row(hub, "LOL").findViewById(R.id.iv_auditing).getVisibility());
        assertEquals(View.VISIBLE, row(hub, "绝地求生").findViewById(R.id.iv_auditing).getVisibility());
        assertEquals(View.GONE, row(hub, "声优聊天").findViewById(R.id.iv_auditing).getVisibility());

        // Pending opens the review notice, whose text leads to help.
        tap(hub, "绝地求生");
        Activity auditing = TestApp.startNext();
        assertTrue(auditing instanceof SkillAuditingActivity);
        assertEquals("绝地求生资质", texts(auditing).get(0));
        // The second text of the notice is the one that leads to the help page.
        tap(auditing, texts(auditing).get(1));
        assertTrue(TestApp.startNext() instanceof HelpActivity);

        // Refused shows the reason and leads to a new application.
        tap(hub, "LOL");
        Activity refuse = TestApp.startNext();
        until(() -> texts(refuse).contains("封面不清晰"));
        // Reapplying closes the refusal screen and opens a fresh apply screen.
        tap(refuse, "重新提交");
        assertTrue(refuse.isFinishing());
        assertTrue(TestApp.startNext() instanceof SkillApplyActivity);

        // Owned opens its application, loaded and ready; a change goes back to review (PUT).
        tap(hub, "王者荣耀");
        SkillApplyActivity apply = (SkillApplyActivity) TestApp.startNext();
        // Also waits for the intro, because an owned application is loaded from the server after
        // the empty draft appears.
        until(() -> apply.getPresenter().draftState.get() != null && apply.getPresenter().draftState.get().getIntro() != null);
        assertEquals("介绍1", apply.getPresenter().getBinding().inputEdit.getText().toString());
        Button submit = apply.getPresenter().getBinding().submitButton;
        // A loaded application counts as complete, so submit is clickable without any new input.
        assertTrue("draft complete", submit.isClickable());
        submit.performClick();
        // Resubmitting an owned skill first asks for confirmation in a dialog.
        tap(null, "提交");
        until(apply::isFinishing);
        // After the change, the approved kind is back to status 0.
        assertEquals(Integer.valueOf(0), audit(1));
    }
}
