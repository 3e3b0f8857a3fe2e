/*
 * Program-wide static int slots, all starting at 0, with no methods; code in the package reads and
 * writes them directly. The fields fall into groups: the xiaoLevel entries named by two indices
 * (rows 1 and 5 begin at _2), jiesuo2 to jiesuo5, single counters, and a four-by-five grid from
 * yi_yi to si_wu.
 */
package com.valnetro.fankongshenqiangshou;

public class Cun
{

	static int xiaoLevel1_2 = 0, xiaoLevel1_3 = 0, xiaoLevel1_4 = 0, xiaoLevel1_5 = 0;
	static int xiaoLevel2_1 = 0, xiaoLevel2_2 = 0, xiaoLevel2_3 = 0, xiaoLevel2_4 = 0, xiaoLevel2_5 = 0;
	static int xiaoLevel3_1 = 0, xiaoLevel3_2 = 0, xiaoLevel3_3 = 0, xiaoLevel3_4 = 0, xiaoLevel3_5 = 0;
	static int xiaoLevel4_1 = 0, xiaoLevel4_2 = 0, xiaoLevel4_3 = 0, xiaoLevel4_4 = 0, xiaoLevel4_5 = 0;
	static int xiaoLevel5_2 = 0, xiaoLevel5_3 = 0, xiaoLevel5_4 = 0, xiaoLevel5_5 = 0;

	static int jiesuo2 = 0, jiesuo3 = 0, jiesuo4 = 0, jiesuo5 = 0;
	static int jiesuojiqiang = 0;
	static int jiesuohuo = 0;
	static int jiesuodaodan = 0;
	static int shouqiang = 0;
	static int jiqiang = 0;
	static int sandan = 0;
	static int shouqiangZD = 0;
	static int jiqiangZD = 0;
	static int huoZD = 0;
	static int daodanZD = 0;
	static int bishaZD = 0;
	static int jinqian = 0;
	static int yi_yi = 0;
	static int yi_er = 0;
	static int yi_san = 0;
	static int yi_si = 0;
	static int yi_wu = 0;
	static int er_yi = 0;
	static int er_er = 0;
	static int er_san = 0;
	static int er_si = 0;
	static int er_wu = 0;
	static int san_yi = 0;
	static int san_er = 0;
	static int san_san = 0;
	static int san_si = 0;
	static int san_wu = 0;
	static int si_yi = 0;
	static int si_er = 0;
	static int si_san = 0;
	static int si_si = 0;
	static int si_wu = 0;
}
