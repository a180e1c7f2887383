/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit generates its
 * implementation when RestClientMain creates it. Methods marked FormUrlEncoded send each Field
 * argument as a form parameter in a POST body, while GET methods send Query arguments in the URL.
 * Every method returns a Call that sends nothing until it is executed or enqueued. Gson turns each
 * response into the declared model type, except for postOtp.
 */
package com.pelnemex.matka_new.api;

import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeModel;
import com.pelnemex.matka_new.MVC.GetAdminInfo.GetAdminInfoModel;
import com.pelnemex.matka_new.MVC.GetMarketResult.MarketResultModel;
import com.pelnemex.matka_new.MVC.GetuserBal.UserBalModel;
import com.pelnemex.matka_new.MVC.MyDates.DateModel;
import com.pelnemex.matka_new.MVC.TransastionModel.TransationModel;
import com.pelnemex.matka_new.MVC.getHistoryModel.HistoryModel;
import com.pelnemex.matka_new.MVC.getMarkets.MarketsModel;
import com.pelnemex.matka_new.POJO.JodiChartModel.JodiChartModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServicesMain {

    /**
     * The raw ResponseBody is returned without conversion, so the caller must read and close it.
     */
    @FormUrlEncoded
    @POST("time_api/getotp.php")
    Call<ResponseBody> postOtp(@Field("otp") String otp,
                                 @Field("mobile") String mob);

    /**
     * The type goes into the query string, so getMarkets("x") requests
     * time_api/markets.php?bet_type=x.
     */
    @GET("time_api/markets.php")
    Call<MarketsModel> getMarkets(@Query("bet_type") String type);

    @FormUrlEncoded
    @POST("time_api/register.php")
    Call<LoginModel> postRegister(@Field("name") String name,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("refercode") String refercode);

    /**
     * The Java parameter is called email, but its value is sent under the form key "username".
     */
    @FormUrlEncoded
    @POST("time_api/login.php")
    Call<LoginModel> GetLoginDetails(@Field("username") String email,
                                     @Field("password") String pass);

    @FormUrlEncoded
    @POST("time_api/get_user_bal.php")
    Call<UserBalModel> get_user_bal(@Field("user_id") String user_id,
                                     @Field("auth") String auth);


    @FormUrlEncoded
    @POST("time_api/trns.php")
    Call<TransationModel> trns(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("time_api/jodichart.php")
    Call<JodiChartModel> jodichart(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("time_api/getresult.php")
    Call<MarketResultModel> getResult(@Field("user_id") String user_id);

    /**
     * Retrofit leaves out any Field whose value is null, so a null date or market_id sends no such
     * key.
     */
    @FormUrlEncoded
    @POST("time_api/bethistory.php")
    Call<HistoryModel> bethistory(@Field("user_id") String user_id,
                                    @Field("date") String date,
                                    @Field("market_id") String market_id);

    @GET("time_api/get_dates.php")
    Call<DateModel> getDates();

    @GET("time_api/get_admin_info.php")
    Call<GetAdminInfoModel> get_admin_info();

    @GET("time_api/bettype.php")
    Call<BatTypeModel> bettype();
}
