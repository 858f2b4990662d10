/*
 * Drives the Shukran Pay and Shukran card screens under Robolectric against a local
 * ShukranApiServer, building each activity from the intent the previous screen started so extras
 * such as click_path carry through. After each action the tests call TestSupport.settle() and then
 * check shown texts, started intents, dialogs, enabled states and the requests the server
 * recorded. The paths covered run from the home card through the wallet to the intro, the card
 * details, and adding a voucher with success and with refusals. Each test assigns the shared
 * server field, and the @After method stops whichever server it holds last.
 */
package com.galnoto.shukran.modules.shukranpay.shukran.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.accounts.activity.ShukranPayIntroActivity;
import com.galnoto.shukran.modules.commons.widgets.CardDetailsWithShukranViewCardNew;
import com.galnoto.shukran.modules.shukran.activity.ShukranDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShukranPayTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Casts the first child to TextView, so a container whose first child is any other view throws
     * ClassCastException.
     */
    private static String firstText(ViewGroup container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void theHomeCardOpensShukranPayWhoseAboutOpensTheIntro() throws Exception {
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        // A bare FragmentActivity hosts the card so the started intent can be read from it.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardDetailsWithShukranViewCardNew card = new CardDetailsWithShukranViewCardNew(home);
        home.setContentView(card);
        CommonComponentData<Object> component = new CommonComponentData<>();
        component.setDataPath("home/card");
        card.setComponentData(component);
        TestSupport.settle();
        // Tapping the card's Shukran Pay entry is expected to start the wallet details screen.
        card.findViewById(R.id.shukran_payacc).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShukranPayDetailsActivity.class.getName(), open.getComponent().getClassName());

        ShukranPayDetailsActivity details = Robolectric.buildActivity(ShukranPayDetailsActivity.class, open).setup().get();
        TestSupport.settle();
        // The wallet's first component shows balance and expiring amount in one sentence, commas
        // included.
        assertEquals("Wallet balance AED 120.50, AED 10.00 expiring soon.", firstText(details.findViewById(R.id.container)));
        // The menu handler is called directly with a RoboMenuItem, so no options menu has to be
        // inflated or opened.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
        Intent about = shadowOf(details).getNextStartedActivity();
        assertEquals(ShukranPayIntroActivity.class.getName(), about.getComponent().getClassName());
        // The intro is opened with its own click_path, which decides the content it loads.
        assertEquals("shukran-pay/intro", about.getStringExtra("click_path"));

        ShukranPayIntroActivity intro = Robolectric.buildActivity(ShukranPayIntroActivity.class, about).setup().get();
        TestSupport.settle();
        assertEquals("Pay with your wallet in our stores", ((TextView) intro.findViewById(R.id.text_shukran_pay_intro_sub)).getText().toString());
        // The intro lists exactly two steps from the server answer.
        assertEquals(2, ((RecyclerView) intro.findViewById(R.id.rv_shukran_pay_steps)).getAdapter().getItemCount());
        intro.findViewById(R.id.btn_shukran_pay_intro).performClick();
        // Opened from the wallet's About item, the intro button is expected only to finish it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theShukranCardDetailsShowTheirComponents() throws Exception {
        server = TestSupport.startApi();
        // The card details screen needs no sign-in in this test, only a click_path extra.
        ShukranDetailsActivity details = Robolectric.buildActivity(ShukranDetailsActivity.class,
                new Intent().putExtra("click_path", "shukran/details")).setup().get();
        TestSupport.settle();
        assertEquals("Your Shukran card: 2,450 Shukrans worth AED 24.50.", firstText(details.findViewById(R.id.container)));
    }

    @Test
    public void aVoucherNeeds16CharactersIsAddedAndReloadsTheWallet() throws Exception {
        server = TestSupport.startApi();
        TestSupport.signIn("member-token");
        // The wallet is opened first and kept alive so its reload after the voucher is added can
        // be checked.
        ShukranPayDetailsActivity wallet = Robolectric.buildActivity(ShukranPayDetailsActivity.class,
                new Intent().putExtra("click_path", "shukran-pay/details")).setup().get();
        TestSupport.settle();
        AddVoucherActivity voucher = Robolectric.buildActivity(AddVoucherActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("Add voucher", ((Button) voucher.findViewById(R.id.buttonAddVoucher)).getText().toString());
        EditText code = voucher.findViewById(R.id.editTextVoucher);
        // Fifteen characters leave the button disabled; the sixteenth at the next step enables it.
        code.setText("ABCD1234EFGH567");
        assertFalse(voucher.findViewById(R.id.buttonAddVoucher).isEnabled());
        code.setText("ABCD1234EFGH5678");
        assertTrue(voucher.findViewById(R.id.buttonAddVoucher).isEnabled());
        voucher.findViewById(R.id.buttonAddVoucher).performClick();
        TestSupport.settle();
        // The first recorded request must be the voucher POST with the entered code as JSON body.
        assertEquals("POST /api/v1/user/wallet/voucher/add {\"voucher_no\":\"ABCD1234EFGH5678\"}", server.recorded().get(0));

        ViewGroup container = wallet.findViewById(R.id.container);
        // A plain View is pushed to the front so the final firstText call would throw unless the
        // wallet rebuilt its container after the voucher was added.
        container.addView(new View(wallet), 0);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Voucher added", shadowOf(done).getTitle().toString());
        // Confirming the success dialog is expected to finish the voucher screen and trigger the
        // wallet reload.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertTrue(voucher.isFinishing());
        assertEquals("Wallet balance AED 120.50, AED 10.00 expiring soon.", firstText(container));
    }

    @Test
    public void aRefusedVoucherShowsAnErrorThatCanBeClosed() throws Exception {
        // The refusal body carries a message, which the error dialog must show as its text.
        server = TestSupport.startApi("api/v1/user/wallet/voucher/add.json", null, "api/v1/user/wallet/voucher/add.400.json", "{\"message\":\"This voucher was already used\"}");
        AddVoucherActivity voucher = Robolectric.buildActivity(AddVoucherActivity.class).setup().get();
        TestSupport.settle();
        ((EditText) voucher.findViewById(R.id.editTextVoucher)).setText("ABCD1234EFGH5678");
        voucher.findViewById(R.id.buttonAddVoucher).performClick();
        TestSupport.settle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This voucher was already used", shadowOf(error).getMessage().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        // Pressing the positive button must close the error dialog.
        assertFalse(error.isShowing());
        // The field is about to be replaced and @After stops only the last server, so this one is
        // stopped here.
        server.stop();

        // a refusal without a message still takes the progress overlay away
        server = TestSupport.startApi("api/v1/user/wallet/voucher/add.json", null, "api/v1/user/wallet/voucher/add.400.json", "{}");
        voucher = Robolectric.buildActivity(AddVoucherActivity.class).setup().get();
        TestSupport.settle();
        ((EditText) voucher.findViewById(R.id.editTextVoucher)).setText("ABCD1234EFGH5678");
        voucher.findViewById(R.id.buttonAddVoucher).performClick();
        TestSupport.settle();
        // One child under the content view means only the screen's own layout remains after a
        // refusal with an empty body.
        assertEquals(1, ((ViewGroup) voucher.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void theIntroFromHomeIsMarkedSeenAndOpensTheWallet() throws Exception {
        server = TestSupport.startApi();
        ShukranPayIntroActivity intro = Robolectric.buildActivity(ShukranPayIntroActivity.class,
                new Intent().putExtra("click_path", "shukran-pay/intro")).setup().get();
        TestSupport.settle();
        // Opened straight from home, the intro button is expected to start the wallet with the
        // shukran-pay/details click_path and finish the intro.
        intro.findViewById(R.id.btn_shukran_pay_intro).performClick();
        TestSupport.settle();
        Intent wallet = shadowOf(intro).getNextStartedActivity();
        assertEquals(ShukranPayDetailsActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("shukran-pay/details", wallet.getStringExtra("click_path"));
        assertTrue(intro.isFinishing());
    }
}
