/*
 * Retrofit interface in which each method describes one POST to a PHP endpoint, resolved against
 * the base URL that the Retrofit builder is given. Calling a method only builds a Call, and no
 * request is sent until that Call is executed or enqueued. Most methods send a form-encoded body
 * in which each @Field name becomes a form key. Each method's reply is converted into the POJO
 * type it declares.
 */
package com.pelnemex.matka_new.RetroFit;

import com.google.gson.JsonObject;
import com.pelnemex.matka_new.POJO.KycGetModel.UserKycModel;
import com.pelnemex.matka_new.POJO.PojoChangePassword;
import com.pelnemex.matka_new.POJO.PojoGetBetNum;
import com.pelnemex.matka_new.POJO.PojoKyc;
import com.pelnemex.matka_new.POJO.PojoOtp;
import com.pelnemex.matka_new.POJO.PojoPlaceBet;
import com.pelnemex.matka_new.POJO.PojoRequestRedeem;
import com.pelnemex.matka_new.POJO.PojoUserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {


    @FormUrlEncoded
    @POST("getkyc.php")
    Call<UserKycModel> getkyc(@Field("user_id") String userid);


    @FormUrlEncoded
    @POST("changepassword.php")
    Call<PojoChangePassword> model_change_password(@Field("user_id") String userid, @Field("password") String password);


    //marketnum.php

    @FormUrlEncoded
    @POST("marketnum.php")
    Call<PojoGetBetNum> model_get_bet_num(@Field("market") String marketid);

    /**
     * This endpoint expects "userid" without an underscore, unlike the "user_id" used by the other
     * calls, so the two spellings are not interchangeable.
     */
    @FormUrlEncoded
    @POST("withdraw.php")
    Call<PojoRequestRedeem> model_request_money(@Field("userid") String userid, @Field("amount") String amount, @Field("getaway") String getaway);

    //get profile
    @FormUrlEncoded
    @POST("get_user_profile.php")
    Call<PojoUserProfile> model_get_user_profile(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("otpverify.php")
    Call<PojoOtp> model_verify(@Field("mobile") String mobile);

    /**
     * Unlike the other calls, this one is not form-encoded: the whole JsonObject is written as the
     * request body by the configured converter, so its keys must be built by the caller.
     */
    @POST("makebetnew.php")
    Call<PojoPlaceBet> model_place_bet(@Body JsonObject body);

    /**
     * Each parameter maps to a form key that can differ from its Java name: accountno is sent as
     * "account" and pan as "panno". Retrofit leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("kyc.php")
    Call<PojoKyc> model_kyc(@Field("user_id") String userid,
                            @Field("bankname") String bankname,
                            @Field("ifsc") String ifsc,
                            @Field("name") String name,
                            @Field("account") String accountno,
                            @Field("paytm") String paytm,
                            @Field("upi") String upi,
                            @Field("panno") String pan
    );


}
