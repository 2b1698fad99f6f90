/*
 * Starts MainActivity without setting the privacy flag, so the consent dialog tagged privacyDialog
 * appears. Agreeing closes it and a second start no longer shows it, which shows the choice is
 * stored. Declining finishes the activity. The message's two clickable links each start
 * SmartFragmentActivity hosting a WebPageFragment whose extra_data names a bundled asset page.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.module.core.ui.base.WebPageFragment;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy consent on first start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void agreeIsRememberedForTheNextStart() {
        MainActivity main = start();
        assertTrue(dialog(main).getDialog().isShowing());
        // After agreeing the dialog is gone at once, and a fresh MainActivity in the same test
        // finds the stored consent and shows none.
        TestSupport.tap(dialog(main).requireView().findViewById(ViewIds.primaryButton));
        assertNull(dialog(main));
        assertNull(dialog(start()));
    }

    @Test
    public void declineClosesTheApp() {
        MainActivity main = start();
        TestSupport.tap(dialog(main).requireView().findViewById(ViewIds.cancelButton));
        // Declining finishes the main activity rather than only dismissing the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void linksOpenPrivacyAndAgreementPages() {
        MainActivity main = start();
        TextView message = dialog(main).requireView().findViewById(ViewIds.messageText);
        Spanned text = (Spanned) message.getText();
        // Exactly two clickable spans are expected; each span's covered text decides which asset
        // page that click must open.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // Clicking the span with the message view starts the page directly; next asserts it is
            // the most recent start.
            span.onClick(message);
            SmartFragmentActivity page = TestSupport.next(main, SmartFragmentActivity.class);
            WebPageFragment web = (WebPageFragment) page.getSupportFragmentManager().findFragmentById(R.id.frame);
            assertEquals(link.equals("《隐私政策》") ? "file:///android_asset/privacy_policy.html"
                    : "file:///android_asset/user_agreement.html", web.requireArguments().getString("extra_data"));
        }
    }

    /**
     * Unlike TestSupport.startMain this leaves the privacy flag unset, so the consent dialog
     * appears unless an earlier start in the same test recorded agreement.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    /**
     * Returns null once the dialog has been dismissed, which the tests assert on.
     */
    private static PrivacyDialogFragment dialog(MainActivity main) {
        return (PrivacyDialogFragment) main.getSupportFragmentManager().findFragmentByTag("privacyDialog");
    }
}
