/*
 * Opens FeedbackFragment inside SmartFragmentActivity and drives its email and message fields and
 * send button against a local MockWebServer. The feedback address is read from the
 * baby.feedback.url system property, set before each send and cleared in finally. Results are read
 * from the text of the latest dialog: a missing email is refused without a request, a reachable
 * server shows success, and a closed port shows failure. The second test closes the page before
 * the answer arrives and checks that no dialog is shown.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

/** An email is required; a send shows success, or failure without a server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void emptyEmailIsRefusedAndSendShowsSuccessOrFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        // One empty response is queued, enough for the single successful send; the later failing
        // send goes to a closed port instead.
        server.enqueue(new MockResponse());
        server.start();
        System.setProperty("baby.feedback.url", server.url("/r").toString());
        try {
            SmartFragmentActivity page = openPage().get();
            // An email of spaces only is refused like an empty one, and no request reaches the
            // server.
            page.<TextView>findViewById(R.id.email_input).setText("   ");
            page.<TextView>findViewById(R.id.message_input).setText("hi");
            TestSupport.tap(page.findViewById(R.id.primary_button));
            assertEquals("请填写联系邮箱", message());
            assertEquals(0, server.getRequestCount());

            page.<TextView>findViewById(R.id.email_input).setText("a@b.c");
            TestSupport.tap(page.findViewById(R.id.primary_button));
            // Waits up to 10 seconds for the post to arrive; the success dialog is then awaited
            // separately, since the answer is handled off the main thread.
            server.takeRequest(10, TimeUnit.SECONDS);
            TestSupport.waitFor(() -> "反馈已提交，感谢您的意见！".equals(message()));

            // Binding port 0 and closing it yields a local port with nothing listening, so the
            // next send fails to connect.
            ServerSocket closed = new ServerSocket(0);
            closed.close();
            System.setProperty("baby.feedback.url", "http://127.0.0.1:" + closed.getLocalPort() + "/r");
            TestSupport.tap(page.findViewById(R.id.primary_button));
            TestSupport.waitFor(() -> "提交失败，请检查网络后重试".equals(message()));
        } finally {
            // Clearing the property and stopping the server in finally keeps later tests from
            // posting to this address.
            System.clearProperty("baby.feedback.url");
            server.shutdown();
        }
    }

    /** An answer that comes after the page has closed shows nothing and does not fail. */
    @Test
    public void answerAfterThePageClosedShowsNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start();
        System.setProperty("baby.feedback.url", server.url("/r").toString());
        try {
            ActivityController<SmartFragmentActivity> page = openPage();
            page.get().<TextView>findViewById(R.id.email_input).setText("a@b.c");
            page.get().<TextView>findViewById(R.id.message_input).setText("hi");
            // performClick, not tap: the idle in tap could let the answer arrive before the page
            // is destroyed.
            page.get().findViewById(R.id.primary_button).performClick();
            page.pause().stop().destroy();
            server.takeRequest(10, TimeUnit.SECONDS);
            // The toast marks that the answer was handled; a null latest dialog then shows nothing
            // was shown on the closed page.
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
            TestSupport.idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            System.clearProperty("baby.feedback.url");
            server.shutdown();
        }
    }

    /**
     * The extra names the fragment class SmartFragmentActivity hosts; setup takes the activity
     * through create, start and resume.
     */
    private static ActivityController<SmartFragmentActivity> openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartFragmentActivity.class)
                .putExtra("extra_fragment_class_name", FeedbackFragment.class.getName());
        return Robolectric.buildActivity(SmartFragmentActivity.class, intent).setup();
    }

    /**
     * Returns null when no dialog has been shown or it has no android.R.id.message view.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
