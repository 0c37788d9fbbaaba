/*
 * Generates time-based string IDs made of a 14-digit yyyyMMddHHmmss timestamp followed by a
 * six-digit sequence number, and genOrdId16(String) puts a prefix in front. Both methods share the
 * static iDate and counter, so they draw from a single sequence. The counter restarts at 0 when
 * the second changes. After 1,000,000 IDs in one second, the timestamp moves one second ahead, and
 * later calls keep that borrowed second until the clock reaches it.
 */
package com.renrovo.hjsh.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Both generators are static synchronized, so each call reads and updates iDate, counter and the
 * shared SimpleDateFormat with no other call in between.
 */
public class IdGenerator {
	// instance id
	private static String instanceId="DD";// 初始化实例ID

	// 日期字符串
	private static String iDate; // Todo 忽略这次循环加一秒会出现重复主键的问题

	// 计数器
	// 上限999999
	private static int counter;

	// 日期格式化对象
	private static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss"); // 标准日期格式

	/**
	 * 返回主键 前缀+ 14位(yyyyMMddHHmmss)数据时间+ 6位流水
	 */
	public static synchronized String genOrdId16(String preFix) {
		String iPk = "";

		Date now = new Date();
		String iReDate = format.format(now);
		// 已借用的秒尚未到达时，沿用该秒
		while (iDate != null && iDate.compareTo(iReDate) > 0) {
			// Fixed-width timestamps compare as strings in time order, so the clock reading steps
			// forward one second at a time until it is no earlier than iDate. If iDate was
			// borrowed one second ahead, one step makes the two equal and the counter continues
			// within that second.
			now = new Date(now.getTime() + 1000);
			iReDate = format.format(now);
		}

		//判断单位时间生成的记录数
		if (iDate == null) { // 首次调用
			counter = 0;
		} else if (!iDate.equals(iReDate)) { // 下一秒
			counter = 0;
		} else if (counter >= 1000000) { // 超计数
			// Reached after counter values 0 to 999999 have all been used in this second; the ID
			// then takes the next second with counter 0.
			Calendar cal = Calendar.getInstance();
			cal.setTime(now);
			cal.add(Calendar.SECOND, +1); //加一秒
			Date newtime = cal.getTime();
			iReDate = format.format(newtime);
			counter = 0;

		}
		iDate = iReDate;

		//生成主键
		//1 时间戳
		iPk = iReDate;
		//2 前缀
		iPk = preFix + iPk;
		//3 流水号
		if (counter < 10) {
			// Left-pads the counter to six digits. For example, 42 falls in the under-100 case and
			// gives 0000 + 42 = 000042, while values from 100000 to 999999 get no padding.
			iPk = iPk + "00000";
		} else if (counter < 100) {
			iPk = iPk + "0000";
		} else if (counter < 1000) {
			iPk = iPk + "000";
		} else if (counter < 10000) {
			iPk = iPk + "00";
		} else if (counter < 100000) {
			iPk = iPk + "0";
		} else if (counter < 1000000) {
			iPk = iPk;
		}
		iPk = iPk + counter;

		counter = counter + 1;
		return iPk;
	}

	/**
	 * 返回主键 14位(yyyyMMddHHmmss)数据时间+ 6位流水
	 */
	public static synchronized String genOrdId16() {
		String iPk = "";

		// Follows the same steps as the prefixed version without the prefix, and advances the same
		// iDate and counter.
		Date now = new Date();
		String iReDate = format.format(now);
		// 已借用的秒尚未到达时，沿用该秒
		while (iDate != null && iDate.compareTo(iReDate) > 0) {
			now = new Date(now.getTime() + 1000);
			iReDate = format.format(now);
		}

		//判断单位时间生成的记录数
		if (iDate == null) { // 首次调用
			counter = 0;
		} else if (!iDate.equals(iReDate)) { // 下一秒
			counter = 0;
		} else if (counter >= 1000000) { // 超计数
			Calendar cal = Calendar.getInstance();
			cal.setTime(now);
			cal.add(Calendar.SECOND, +1); //加一秒
			Date newtime = cal.getTime();
			iReDate = format.format(newtime);
			counter = 0;

		}
		iDate = iReDate;

		//生成主键
		//1 时间戳
		iPk = iReDate;
		//2 流水号
		if (counter < 10) {
			iPk = iPk + "00000";
		} else if (counter < 100) {
			iPk = iPk + "0000";
		} else if (counter < 1000) {
			iPk = iPk + "000";
		} else if (counter < 10000) {
			iPk = iPk + "00";
		} else if (counter < 100000) {
			iPk = iPk + "0";
		} else if (counter < 1000000) {
			iPk = iPk;
		}
		iPk = iPk + counter;

		counter = counter + 1;
		return iPk;
	}

}
