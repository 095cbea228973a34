/*
 * Declares the backend calls as a Retrofit interface whose implementation ApiClient builds against
 * the chosen host. Each method maps to one relative path. The Gson converter turns its argument
 * into the JSON body, and the reply comes back as an RxJava Observable that performs the HTTP call
 * when subscribed and emits the parsed response once. Nothing here reads the member's token:
 * ApiClient's interceptor adds it unless the method has already set an Authorization header, as
 * getVaccinationRecord does. ApiClient2 wraps every call but the two vaccination-record ones with
 * threading and error mapping.
 */
package com.calnevia.international.pure360.network

import com.calnevia.international.pure360.data.vaccination.api.UpdateVaccinationRecordRequest
import com.calnevia.international.pure360.data.vaccination.api.VaccinationRecordResponse
import com.calnevia.international.pure360.restful.model.request.*
import com.calnevia.international.pure360.restful.model.response.*
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's endpoints, as Retrofit calls them. Every call is a POST of its request as JSON,
 * but getVoucher, which sends its three values as a query. The member's token travels in the
 * Authorization header (see ApiClient).
 */
interface Api {
    /**
     * Paths carry no leading slash, so Retrofit resolves them against the base URL's path.
     * ApiClient ends that base with "/", which makes this host/favourite/add. As for every method
     * here, a status outside 2xx makes the Observable fail with an HttpException instead of
     * emitting, and ApiClient.toErrorResponse unpacks that failure.
     */
    @POST("favourite/add")
    fun addFavourite(@Body request: AddFavouriteRequest): Observable<AddFavouriteResponse>

    /**
     * The reply is parsed only as BaseResponse, so callers get just the fields shared by all
     * responses, among them the error object that ApiCallback2 checks.
     */
    @POST("locker/add")
    fun addLocker(@Body request: AddLockerRequest): Observable<BaseResponse>

    @POST("wechat/bind")
    fun bindWeChat(@Body request: BindWeChatRequest): Observable<BindWeChatResponse>

    /**
     * The booking result is whatever BookingResponse parses from the body; a backend refusal sent
     * with a 2xx status arrives here as a normal emission, not as a failed Observable.
     */
    @POST("booking/book")
    fun bookClass(@Body request: BookingRequest): Observable<BookingResponse>

    @POST("booking/cancel")
    fun cancelBooking(@Body request: CancelBookingRequest): Observable<CancelBookingResponse>

    @POST("member/change_password")
    fun changePassword(@Body request: ChangePasswordRequest): Observable<ChangePasswordResponse>

    @POST("version/check")
    fun checkVersion(@Body request: CheckVersionRequest): Observable<CheckVersionResponse>

    @POST("booking/complete_private")
    fun completePrivateClass(@Body request: CompletePrivateClassRequest): Observable<CompletePrivateClassResponse>

    @POST("lead/create")
    fun createNewDraftLead(@Body request: CreateNewDraftLeadRequest): Observable<CreateNewDraftLeadResponse>

    @POST("power_pack/create")
    fun createPowerPack(@Body request: CreatePowerPackRequest): Observable<CreatePowerPackResponse>

    @POST("advertisement/template")
    fun getAdvertisementTemplate(@Body request: AdvertisementTemplateRequest): Observable<AdvertisementTemplateResponse>

    @POST("location/notices")
    fun getAllLocationNotice(@Body request: AllLocationNoticeRequest): Observable<AllLocationNoticeResponse>

    @POST("member/badge_count")
    fun getAppBadgeCount(@Body request: GetAppBadgeCountRequest): Observable<GetAppBadgeCountResponse>

    @POST("banners")
    fun getBanners(@Body request: BannersRequest): Observable<BannersResponse>

    @POST("booking/history")
    fun getBookingHistory(@Body request: BookingHistoryRequest): Observable<BookingHistoryResponse>

    @POST("notification/category_count")
    fun getCategoryCount(@Body request: GetCategoryCountRequest): Observable<CategoryCountResponse>

    @POST("class/teachers")
    fun getClassTeachers(@Body request: ClassTeachersRequest): Observable<ClassTeachersResponse>

    /**
     * getClassTypeById and getClassTypes both parse ClassListResponse, so a lookup by one id is
     * read with the same list-shaped type as the full listing.
     */
    @POST("class_type")
    fun getClassTypeById(@Body request: ClassTypeIdRequest): Observable<ClassListResponse>

    @POST("class_types")
    fun getClassTypes(@Body request: ClassListRequest): Observable<ClassListResponse>

    @POST("member/profile")
    fun getClientProfile(@Body request: ClientProfileRequest): Observable<ClientProfileResponse>

    @POST("member/qr_code")
    fun getClientQrCode(@Body request: ClientQrCodeRequest): Observable<ClientQrCodeResponse>

    /**
     * Posts a GetPrivacyRequest, the same request type as getPrivacy, but to its own path and
     * parsed as GetENewsResponse.
     */
    @POST("enews")
    fun getENews(@Body request: GetPrivacyRequest): Observable<GetENewsResponse>

    @POST("favourite/class_types")
    fun getFavouriteClassTypes(@Body request: FavouriteClassTypeRequest): Observable<FavouriteClassTypeResponse>

    @POST("favourite/locations")
    fun getFavouriteLocations(@Body request: FavouriteLocationRequest): Observable<FavouriteLocationResponse>

    @POST("favourite/teachers")
    fun getFavouriteTeachers(@Body request: FavouriteTeacherRequest): Observable<FavouriteTeacherResponse>

    @POST("fuze")
    fun getFuzeDetail(@Body request: GetFuzeDetailRequest): Observable<GetFuzeDetailResponse>

    @POST("home_alert")
    fun getHomeAlert(@Body request: HomeAlertRequest): Observable<HomeAlertResponse>

    @POST("initial_messages")
    fun getInitialMessages(@Body request: InitialMessageRequest): Observable<InitialMessageResponse>

    /**
     * Takes the bare BaseRequest rather than a request type of its own, so only the fields common
     * to all requests are posted.
     */
    @POST("initial_setting")
    fun getInitialSetting(@Body request: BaseRequest): Observable<InitialSettingResponse>

    @POST("levels")
    fun getLevels(@Body request: LevelListRequest): Observable<LevelListResponse>

    @POST("location/detail")
    fun getLocationDetail(@Body request: GetLocationDetailRequest): Observable<GetLocationDetailResponse>

    @POST("locations")
    fun getLocations(@Body request: LocationListRequest): Observable<LocationListResponse>

    @POST("locker")
    fun getLocker(@Body request: GetLockerRequest): Observable<GetLockerResponse>

    /**
     * The path is plain "points", while the history and the texts about points sit under points/
     * as separate calls with their own reply types.
     */
    @POST("points")
    fun getMemberPoints(@Body request: GetMemberPointsRequest): Observable<CRMMemberPointResponse>

    @POST("lead/locations")
    fun getMsCrmLocations(@Body request: MsCrmLocationRequest): Observable<MscrmLocationResponse>

    @POST("member/purchases")
    fun getMyPurchase(@Body request: GetMyPurchaseRequest): Observable<GetMyPurchaseResponse>

    @POST("notification/history")
    fun getNotificationHistory(@Body request: NotificationHistoryRequest): Observable<NotificationHistoryResponse>

    @POST("notification/unread_count")
    fun getNotificationUnReadCount(@Body request: GetNotificationUnReadCountRequest): Observable<GetNotificationUnReadCountResponse>

    @POST("notifications")
    fun getNotifications(@Body request: GetNotificationsRequest): Observable<NotificationsResponse>

    @POST("pillars")
    fun getPillars(@Body request: PillarListRequest): Observable<PillarListResponse>

    @POST("class_moods")
    fun getViewClassMood(@Body request: GetViewClassMoodRequest): Observable<GetViewClassMoodResponse>

    /**
     * getPointsFaq, getPointsTermsAndConditions and getReferralText all post a ReferralTextRequest
     * and differ only in path and reply type.
     */
    @POST("points/faq")
    fun getPointsFaq(@Body request: ReferralTextRequest): Observable<PointsFaqResponse>

    @POST("points/history")
    fun getPointsHistory(@Body request: GetPointsHistoryRequest): Observable<PointsHistoryResponse>

    @POST("points/terms")
    fun getPointsTermsAndConditions(@Body request: ReferralTextRequest): Observable<PointsTNCResponse>

    @POST("power_pack")
    fun getPowerPackInfo(@Body request: PowerPackInfoRequest): Observable<PowerPackInfoResponse>

    @POST("privacy")
    fun getPrivacy(@Body request: GetPrivacyRequest): Observable<GetPrivacyResponse>

    /**
     * Posts the same GetVoucherListRequest type as getVoucherList but to "privileges", parsed as
     * GetPrivilegeResponse.
     */
    @POST("privileges")
    fun getPrivileges(@Body request: GetVoucherListRequest): Observable<GetPrivilegeResponse>

    @POST("punch_in_challenge")
    fun getPunchInChallenge(@Body request: GetPunchInChallengeRequest): Observable<GetPunchInChallengeResponse>

    @POST("referral/redeem_options")
    fun getRedeemOptionList(@Body request: RedeemOptionListRequest): Observable<RedeemOptionListResponse>

    @POST("referral/clients")
    fun getReferralClients(@Body request: ReferralClientsRequest): Observable<ReferralClientsResponse>

    @POST("referral/crs")
    fun getReferralCrList(@Body request: ReferralCrRequest): Observable<ReferralCrResponse>

    @POST("referral/daily_count")
    fun getReferralDailySubmitCount(@Body request: ReferralDailySubmitCountRequest): Observable<ReferralDailySubmitCountResponse>

    @POST("referral/locations")
    fun getReferralLocations(@Body request: ReferralLocationRequest): Observable<ReferralLocationResponse>

    @POST("referral/text")
    fun getReferralText(@Body request: ReferralTextRequest): Observable<ReferralTextResponse>

    @POST("regions")
    fun getRegionList(@Body request: RegionListRequest): Observable<RegionListResponse>

    @POST("rewards")
    fun getRewardList(@Body request: GetRewardListRequest): Observable<CRMRewardListResponse>

    /**
     * getSchedule and getTeacherSchedule take and return the same types; only the path differs.
     */
    @POST("schedule")
    fun getSchedule(@Body request: ScheduleRequest): Observable<ScheduleResponse>

    @POST("teachers")
    fun getTeacherList(@Body request: TeacherListRequest): Observable<TeacherListResponse>

    @POST("teacher/schedule")
    fun getTeacherSchedule(@Body request: ScheduleRequest): Observable<ScheduleResponse>

    /**
     * The only GET: there is no body, and the three values go into the query string. Retrofit
     * leaves out a query parameter whose value is null, so, for example, a null code sends no
     * "code" parameter at all.
     */
    @GET("voucher")
    fun getVoucher(
        @Query("user_code") userCode: String?,
        @Query("mbo_uid") mboUid: String?,
        @Query("code") code: String?
    ): Observable<VoucherResponse>

    @POST("up_selling_bar")
    fun getUpSellingBar(@Body request: UpSellingBarRequest): Observable<UpSellingBarResponse>

    @POST("urls")
    fun getUrls(@Body request: UrlsRequest): Observable<UrlsResponse>

    @POST("vouchers")
    fun getVoucherList(@Body request: GetVoucherListRequest): Observable<VoucherListResponse>

    @POST("voucher/hide")
    fun hideVoucher(@Body request: VoucherHideRequest): Observable<VoucherHideResponse>

    /**
     * Not the same endpoint as redeemReward: this posts under referral/ with RedeemOptionRequest,
     * while that one posts under rewards/ with RedeemRewardRequest.
     */
    @POST("referral/redeem")
    fun redeemOption(@Body request: RedeemOptionRequest): Observable<RedeemOptionResponse>

    @POST("rewards/redeem")
    fun redeemReward(@Body request: RedeemRewardRequest): Observable<RedeemRewardResponse>

    @POST("favourite/remove")
    fun removeFavourite(@Body request: RemoveFavouriteRequest): Observable<RemoveFavouriteResponse>

    @POST("apps_notification")
    fun sendAppsNotification(@Body request: SendAppsNotificationRequest): Observable<SendAppsNotificationResponse>

    /**
     * Goes through the same interceptor as every call, so a token still stored from an earlier
     * session is attached to the sign-in request too.
     */
    @POST("sign_in")
    fun signIn(@Body request: SignInRequest): Observable<SignInResponse>

    @POST("sign_out")
    fun signOut(@Body request: SignOutRequest): Observable<SignOutResponse>

    @POST("referral/submit")
    fun submitReferral(@Body request: ReferralRequest): Observable<ReferralResponse>

    @POST("member/settings")
    fun updateClientSetting(@Body request: UpdateClientSettingRequest): Observable<UpdateClientSettingResponse>

    @POST("notification/status")
    fun updateNotificationStatus(@Body request: UpdateNotificationStatusRequest): Observable<UpdateNotificationStatusResponse>

    @POST("member/update")
    fun updateProfile(@Body request: UpdateProfileRequest): Observable<UpdateProfileResponse>

    /**
     * Another call parsed only as BaseResponse; success is judged from its shared error object
     * alone.
     */
    @POST("vaccination_record/update")
    fun updateVaccinationRecord(@Body request: UpdateVaccinationRecordRequest): Observable<BaseResponse>

    @POST("vaccination_record")
    fun getVaccinationRecord(
        @Header("Authorization") token: String,
        @Query("user_id") userId: Int
    ): Observable<VaccinationRecordResponse>
}
