package com.example.untils;

public class MyUrl {

    /**
     * BaseUrl is neither final nor read lazily. The other fields are concatenated once, when the
     * class initializes, so reassigning BaseUrl later leaves every endpoint unchanged. The system
     * property "taiji.baseUrl", set before this class is first used, points it at another server.
     */
    public static String BaseUrl = System.getProperty("taiji.baseUrl", "https://www.app-api.example/api/");

    /**
     * BaseUrl must stay declared above every field that uses it. Static initializers run top to
     * bottom, and reading it by simple name before its declaration does not compile.
     */
    public static String getcode = BaseUrl + "login/captcha";
    public static String Login = BaseUrl + "login";

    public static String home = BaseUrl + "index/main";
    public static String mine = BaseUrl + "user";


    public static String msglist = BaseUrl + "notice";
    public static String msgdes = BaseUrl + "notice/details";
    public static String clearmsgdes = BaseUrl+"notice/delNotice";

    public static String homelist = BaseUrl + "index/index";

    public static String homekechenglist = BaseUrl + "index/courseList";
    public static String seacher = BaseUrl + "index/search";
    public static String seacherlishi = BaseUrl +"index/searchHistory";
    public static String cleanlishi = BaseUrl +"index/clearSearch";

    /**
     * In the association/ group, the list endpoint is the bare path and each other field adds one
     * segment to it.
     */
    public static String xiehuilist = BaseUrl + "association";
    public static String xiehuijianjie = BaseUrl + "association/details";
    public static String xiehuiTonghzi = BaseUrl + "association/notice";
    public static String xiehuihuodong = BaseUrl + "association/activity";
    public static String xiehuixinweni = BaseUrl + "association/news";
    public static String xiehuixisaishi = BaseUrl + "association/race";
    public static String xiehuixijaigou = BaseUrl + "association/organ";
    public static String xiehuixhuiyuan = BaseUrl + "association/member";

    /**
     * These detail endpoints match the association notice, news, activity and race lists above.
     */
    public static String tongzhides = BaseUrl + "association/noticeDetails";
    public static String xiehuicinwendes = BaseUrl + "association/newsDetails";
    public static String xiehuihuodongdes = BaseUrl + "association/activityDetails";
    public static String saishixiangqing = BaseUrl +"association/raceDetails";

    public static String submint = BaseUrl +"association/memberReg";
    public static String submintgetdate = BaseUrl +"area/getData";

    public static String kechengxiangqing = BaseUrl +"course/detail";
    public static String kechengliebiao = BaseUrl +"course/commentList";

    public static String shoucnagkechengliebiao = BaseUrl +"course/collect";

    public static String fabupinglun = BaseUrl +"course/addComment";

    public static String fabupinglundes = BaseUrl +"course/courseDes";

    public static String shipindes = BaseUrl +"course/videoChapter";

    public static String yinpindes = BaseUrl +"course/audioChapter";

    /**
     * This is the same URL as shipindes, so both fields request course/videoChapter. Changing one
     * field does not change the other.
     */
    public static String yinpinlist = BaseUrl +"course/videoChapter";
    public static String Zengjia = BaseUrl +"course/increasePlay";
    public static String Zengjia2 = BaseUrl +"course/learnProgress";

    public static String lundaodes = BaseUrl +"road";
    public static String addlundaodes = BaseUrl +"road/addRoad";

    public static String mingrenlist = BaseUrl +"master/index";
    public static String mingrenlistdes = BaseUrl +"master/detail";
    public static String mingrenlistdeslist = BaseUrl +"master/CourseList";
    public static String jiaruquanling = BaseUrl +"master/joinFans";
    public static String teajainjie= BaseUrl +"master/masterDes";

    public static String xainxiahuodong= BaseUrl +"activity/detail";
    /**
     * This holds the same string as xainxiahuodong. The two are separate fields, so reassigning
     * one leaves the other on activity/detail.
     */
    public static String mexainxiahuodong= BaseUrl +"activity/detail";
    public static String wangqilist= BaseUrl +"activity/pastList";
    public static String wangqilistdes= BaseUrl +"activity/pastDetail";

    public static String mianfeilist= BaseUrl +"course/freeList";
    public static String fufeilistdes= BaseUrl +"course/payList";
    /**
     * Zan and quxiaoZan form a pair under road/, ending in topDown and delTopDown.
     */
    public static String Zan= BaseUrl +"road/topDown";
    public static String quxiaoZan= BaseUrl +"road/delTopDown";

    public static String luinzhendes= BaseUrl +"road/details";
    public static String pinglunluinzhendes= BaseUrl +"road/roadComment";
    public static String yaoxia= BaseUrl +"invite/ceremony";
    public static String yaoxiama= BaseUrl +"invite";
    /**
     * This field sits among the invite fields but points to road/twoComment.
     */
    public static String allyaoxiama= BaseUrl +"road/twoComment";
    public static String zhuce= BaseUrl +"invite/registerLogs";
    /**
     * Paths are appended exactly as written, with no case or slash normalization. Invite/PayLogs
     * and master/CourseList reach the server with their capitals.
     */
    public static String fufei= BaseUrl +"Invite/PayLogs";
    public static String zhucexieyi= BaseUrl +"login/agreement";

    public static String gerenziliao= BaseUrl +"user/userInfo";
    public static String tijiaogerenziliao= BaseUrl +"user/editUserInfo";
    public static String xiugaiphone= BaseUrl +"user/phoneCaptcha";
    public static String genghuanphone= BaseUrl +"user/editPhone";

    public static String shoucang= BaseUrl +"collect/index";
    public static String deshoucang= BaseUrl +"collect/cancel";

    public static String huiyunkamsg= BaseUrl +"member";

    public static String qiandao= BaseUrl +"point/sign";
    public static String qiandaomingdes= BaseUrl +"point/pointDetails";
    public static String qiandaomingfuli = BaseUrl +"point/pointWelfare";
    public static String qiandaomingduihuang = BaseUrl +"point/pointChange";
    /**
     * In the point/ group, the bare path sits alongside the sign, pointDetails, pointWelfare and
     * pointChange sub-paths.
     */
    public static String qiandaomingqiandao = BaseUrl +"point";
    public static String yigoukexxhng = BaseUrl +"course/bought";
    public static String yigoukexxhng2 = BaseUrl +"course/exchangeList";
    public static String huodonglist = BaseUrl +"activity/myList";
    public static String quxiaobaoming = BaseUrl +"activity/cancel";
    public static String wodehuati = BaseUrl +"topic";
    public static String delectwodehuati = BaseUrl +"topic/delRoad";
    public static String fensiqun = BaseUrl +"fansgroup/fansList";
    public static String tuichufensi = BaseUrl +"fansgroup/leaveGroup";
    public static String xuexijindui = BaseUrl +"progress/progressList";

    public static String guanyuwomen = BaseUrl +"login/aboutUs";
    public static String banbenjiekou = BaseUrl +"login/version";
    /**
     * Payment endpoints come in pairs: each action exists under both pay/ and wx_pay/ with the
     * same trailing segment. This class only holds the strings, so which of the two is requested
     * is decided elsewhere.
     */
    public static String kaitonghuiyaun = BaseUrl +"pay/member";
    public static String kaitonghuiyaun2 = BaseUrl +"wx_pay/member";

    public static String goumaihuiyuan = BaseUrl +"pay/buyCourse";
    public static String goumaihuiyuanwei2= BaseUrl +"wx_pay/buyCourse";

    public static String goumaihuiyuan2 = BaseUrl +"pay/joinFans";
    public static String goumaihuiyuanweix2 = BaseUrl +"wx_pay/joinFans";

    public static String baoming = BaseUrl +"pay/activityRegist";
    public static String baoming2 = BaseUrl +"wx_pay/activityRegist";
}
