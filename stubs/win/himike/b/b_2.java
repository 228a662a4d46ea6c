// Stand-in for the region lookup the code calls as new b_2(context).a(locationCode): finds a
// Chinese administrative division by its 6-digit GB/T 2260 code. The table holds every
// province-level division and the main cities; a code in a known province but an unknown
// city gives the province alone, an unknown province gives null.
package win.himike.b;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import win.himike.b.a.a_2;

public class b_2 {
    private static final String[] TABLE = {
            "110000北京市", "120000天津市", "130000河北省", "130100石家庄市", "140000山西省", "140100太原市",
            "150000内蒙古自治区", "150100呼和浩特市", "210000辽宁省", "210100沈阳市", "210200大连市",
            "220000吉林省", "220100长春市", "230000黑龙江省", "230100哈尔滨市", "310000上海市",
            "320000江苏省", "320100南京市", "320500苏州市", "330000浙江省", "330100杭州市", "330200宁波市",
            "340000安徽省", "340100合肥市", "350000福建省", "350100福州市", "350200厦门市",
            "360000江西省", "360100南昌市", "370000山东省", "370100济南市", "370200青岛市",
            "410000河南省", "410100郑州市", "420000湖北省", "420100武汉市", "430000湖南省", "430100长沙市",
            "440000广东省", "440100广州市", "440300深圳市", "440600佛山市", "441900东莞市",
            "450000广西壮族自治区", "450100南宁市", "460000海南省", "460100海口市", "500000重庆市",
            "510000四川省", "510100成都市", "520000贵州省", "520100贵阳市", "530000云南省", "530100昆明市",
            "540000西藏自治区", "540100拉萨市", "610000陕西省", "610100西安市", "620000甘肃省", "620100兰州市",
            "630000青海省", "630100西宁市", "640000宁夏回族自治区", "640100银川市",
            "650000新疆维吾尔自治区", "650100乌鲁木齐市", "710000台湾省", "810000香港特别行政区",
            "820000澳门特别行政区",
    };
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        for (String row : TABLE) NAMES.put(row.substring(0, 6), row.substring(6));
    }

    public b_2(Context context) {
    }

    /** The region for a 6-digit code, or null. */
    public a_2 a(String code) {
        if (code == null || !code.trim().matches("\\d{6}")) return null;
        code = code.trim();
        String province = NAMES.get(code.substring(0, 2) + "0000");
        if (province == null) return null;
        String city = NAMES.get(code.substring(0, 4) + "00");
        return new a_2(code, city == null || city.equals(province) ? province : province + " " + city);
    }
}
