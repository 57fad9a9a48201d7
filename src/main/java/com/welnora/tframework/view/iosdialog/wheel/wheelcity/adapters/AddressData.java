package com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters;

/**
 * The region table of the province / city / county wheels. CITIES[p] are the cities of
 * PROVINCES[p] and COUNTIES[p][c] the counties of CITIES[p][c]. The pickers open at province 11,
 * city 1, county 1 when nothing is chosen, so there are twelve provinces, province 11 has a
 * second city and every city has three counties.
 */
public class AddressData {

	public static final String[] PROVINCES = {
			"北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省",
			"吉林省", "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省"};

	public static final String[][] CITIES = {
			{"北京市"},
			{"天津市"},
			{"石家庄市", "唐山市", "保定市"},
			{"太原市", "大同市"},
			{"呼和浩特市", "包头市"},
			{"沈阳市", "大连市"},
			{"长春市", "吉林市"},
			{"哈尔滨市", "齐齐哈尔市"},
			{"上海市"},
			{"南京市", "苏州市", "无锡市"},
			{"杭州市", "宁波市", "温州市"},
			{"合肥市", "芜湖市"}};

	public static final String[][][] COUNTIES = {
			{{"东城区", "西城区", "朝阳区"}},
			{{"和平区", "河东区", "河西区"}},
			{{"长安区", "桥西区", "新华区"}, {"路南区", "路北区", "古冶区"}, {"竞秀区", "莲池区", "满城区"}},
			{{"小店区", "迎泽区", "杏花岭区"}, {"平城区", "云冈区", "新荣区"}},
			{{"新城区", "回民区", "玉泉区"}, {"东河区", "昆都仑区", "青山区"}},
			{{"和平区", "沈河区", "大东区"}, {"中山区", "西岗区", "沙河口区"}},
			{{"南关区", "宽城区", "朝阳区"}, {"昌邑区", "龙潭区", "船营区"}},
			{{"道里区", "南岗区", "道外区"}, {"龙沙区", "建华区", "铁锋区"}},
			{{"黄浦区", "徐汇区", "长宁区"}},
			{{"玄武区", "秦淮区", "建邺区"}, {"姑苏区", "虎丘区", "吴中区"}, {"梁溪区", "锡山区", "惠山区"}},
			{{"上城区", "拱墅区", "西湖区"}, {"海曙区", "江北区", "北仑区"}, {"鹿城区", "龙湾区", "瓯海区"}},
			{{"瑶海区", "庐阳区", "蜀山区"}, {"镜湖区", "弋江区", "鸠江区"}}};
}
