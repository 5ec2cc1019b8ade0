package com.wo.zhuan.util;

/**
 * Fixed affiliate links and the pid string, exposed through getters to the util package only.
 * Nothing here builds or changes the values; they are returned as written.
 */
class TaobaoLinks {

    /**
     * Contains the same text that AliUtils.openUrl searches for, so passing this URL there
     * substitutes the real pid.
     */
    private static final String aiUrl = "https://ai.taobao.com?pid=YOUR_TAOKE_PID";

    /**
     * Already percent-escaped, so it can be opened as is; encoding it again would change it.
     */
    private static final String clickUrlFirst = "https://s.click.taobao.com/t?e=m%3D2%26s%3DvTO8rxoTQVccQipKwQzePCperVdZeJviK7Vc7tFgwiFRAdhuF14FMZaBIWP35Kqr1aH1Hk3GeOiKcDltU%2FDIoFsYPWnG0MvTBkFoKtrzOpAwHAGTibJ3VY4nZdlWtg%2FJuH1hWG3%2BVYSM%2BhtH71aX6qobGvjZ2M669DZ1Nin6fzax379%2FgWHD1impzc7%2Fi1p9nAipEfDG%2BPecNYJJHxI0P6Jn5AyUbPoV";

    private static final String clickUrlSecond = "https://s.click.taobao.com/t?e=m%3D2%26s%3DAty6LEikUogcQipKwQzePCperVdZeJviK7Vc7tFgwiFRAdhuF14FMVth1EVn8%2FhCt4hWD5k2kjOKcDltU%2FDIoJeBKO%2Bb3w1rlYrJqAW2a34rRG%2FxLhpLTo4nZdlWtg%2FJuH1hWG3%2BVYTlSg55GVX5wQOpQ6SW%2BTjesd%2B%2Ff4Fhw9ZCIni14NmwgZ%2BOshAwuCRzolwnneUBRNo0wY77F83puemrg5Vbs2HVyxKaKjX0aRQAV4Err%2B0r%2ByrbHgqSJ08vcSpj5qSCmbA%3D";

    private static final String clickUrlThird = "https://s.click.taobao.com/t?e=m%3D2%26s%3DLxRSI06de4wcQipKwQzePCperVdZeJviEViQ0P1Vf2kguMN8XjClAq4mF0AVqKGHh1wntvOGDCynVPZcOEupNLZBlmi5aEHHlKAMZRDxJnztaI0rSAPGsAune%2BSK2%2FEQFbpSCl1%2BmsLkxFiXT%2FI5kYaDjw%2FF04D86lg1ChOkjYhSP3C9a2i3m3EqY%2Bakgpmw";

    /**
     * Like aiUrl, its pid text is rewritten when the URL goes through AliUtils.openUrl.
     */
    private static final String temaiUrl = "https://temai.m.taobao.com/index.htm?pid=YOUR_TAOKE_PID";

    private static final String clickUrlFourth = "https://s.click.taobao.com/t?e=m%3D2%26s%3DN7bcuZrpQ9YcQipKwQzePCperVdZeJviK7Vc7tFgwiFRAdhuF14FMV0NuzKuHlyIlovu%2FCElQOuKcDltU%2FDIoFsYPWnG0MvTBkFoKtrzOpAwHAGTibJ3VY4nZdlWtg%2FJuH1hWG3%2BVYSM%2BhtH71aX6gNlnzDospQRS1EjLdjyUYPwdM%2FKpa7%2Fo3CfBQhrhCJISJWA0vvAKWVxi50NQTy4XCBOqnIbnalsXSE718E8byhcf5Af17rpjg%3D%3D";

    private static final String pid = "YOUR_TAOKE_PID";

    public static String getClickUrlFirst() {
        return clickUrlFirst;
    }

    public static String getClickUrlThird() {
        return clickUrlThird;
    }

    public static String getClickUrlSecond() {
        return clickUrlSecond;
    }

    public static String getTemaiUrl() {
        return temaiUrl;
    }

    public static String getAiUrl() {
        return aiUrl;
    }

    /**
     * Used by AliUtils.openSearch as the pid query value.
     */
    public static String getPid() {
        return pid;
    }

    public static String getClickUrlFourth() {
        return clickUrlFourth;
    }
}
