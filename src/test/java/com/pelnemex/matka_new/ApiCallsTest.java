/*
 * Calls the endpoints that no screen uses through both RestClientMain's ApiServicesMain and
 * ApiClient's ApiInterface, then checks that each answer parses into its model. The steps depend
 * on each other: registration gives the user whose id the withdraw and transaction calls use.
 */
package com.pelnemex.matka_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnemex.matka_new.MVC.TransastionModel.TransationModel;
import com.pelnemex.matka_new.POJO.PojoRequestRedeem;
import com.pelnemex.matka_new.RetroFit.ApiClient;
import com.pelnemex.matka_new.RetroFit.ApiInterface;
import com.pelnemex.matka_new.api.ApiServicesMain;
import com.pelnemex.matka_new.api.LoginModel;
import com.pelnemex.matka_new.api.RestClientMain;

import org.junit.Test;

/** The API calls that no screen makes. */
public class ApiCallsTest extends StandIn {

    @Test
    public void eachCallReachesTheStandInAndItsAnswerParses() throws Exception {
        ApiServicesMain main = RestClientMain.getApiServices();
        ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
        // postOtp's body is read as raw text, so only a substring of the message is checked.
        assertTrue(main.postOtp("123456", "9000000000").execute().body().string().contains("OTP sent"));

        LoginModel user = register();
        assertEquals("success", user.getStatus());
        assertEquals("Asha Rao", user.getName());
        // Registering again with the same username must fail.
        LoginModel again = main.postRegister("Other", user.getUsername(), "x", "").execute().body();
        assertEquals("failed", again.getStatus());

        PojoRequestRedeem redeem = api.model_request_money(user.getUserId(), "300", "upi").execute().body();
        assertEquals("success", redeem.getStatus());
        assertEquals("Withdraw request of 300 received", redeem.getMessage());
        // A withdraw of 701 is refused, and because it is refused it adds no transaction row.
        assertEquals("failed", api.model_request_money(user.getUserId(), "701", "upi").execute().body().getStatus());

        TransationModel transactions = main.trns(user.getUserId()).execute().body();
        // Exactly one row is expected: the accepted 300 withdraw, with the amount under
        // getBatAmount and the method folded into the type name.
        assertEquals(1, transactions.getData().size());
        assertEquals("300", transactions.getData().get(0).getBatAmount());
        assertEquals("Withdraw to upi", transactions.getData().get(0).getBetTypeName());
    }
}
