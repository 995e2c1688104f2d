/*
 * Checks an identity number of 15 or 18 characters and returns an empty string when it passes, or
 * the ERR_ constant for the first rule it breaks. validateIdNumber first turns the input into a
 * body: an 18-character number loses its last character, and a 15-character one gets a string
 * inserted after its sixth character. It then checks, in this order, the format, the shape of the
 * date, the birth range, the month, the day, the area code and the checksum, and stops at the
 * first failure. Every method times itself and prints the elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 功能：中国公民身份证号码验证
public class IdCardValidator {
	
	public static final String NULL_VALUE = null;
	// 验证结果说明，错误长度，错误格式，错误出生日期，错误生日范围，错误月份，错误日期，错误地区码，错误校验
	public static final String ERR_LENGTH = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * validateIdNumber returns one of these same constant objects for the first failed check, so a
	 * caller can tell which rule failed by comparing its result with them.
	 */
	public static final String ERR_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_BIRTH_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_BIRTH_RANGE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_MONTH = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_AREA_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ERR_CHECKSUM = StringDecoder.decode(new byte[]{}, new byte[]{});	
	/**
	 * 功能：取地区码
	 */
	private static Hashtable<String, String> buildAreaCodeTable() {
		// The start/end timing pattern here appears in every method: the elapsed milliseconds are
		// printed only when they exceed the fixed threshold, and the result is the same either
		// way.
		long start = System.currentTimeMillis();
		// A new table is built on every call, and validateIdNumber calls this once per validation,
		// only after the month and day checks pass.
		Hashtable<String, String> AREA_CODE_TABLE = new Hashtable<String, String>();
		// validateIdNumber looks keys up with the first two characters of the body, so only
		// two-character keys can ever match.
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		AREA_CODE_TABLE.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		long end = System.currentTimeMillis();
		if(end - start > 1698136091619L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The caller uses only whether a key is present, never the value stored under it.
		return AREA_CODE_TABLE;
	}
	
	
	/**
	 * 功能：验证身份证号码，通过时返回空字符串，否则返回错误说明
	 */
	public static String validateIdNumber(String idNumber) throws ParseException {
		long start = System.currentTimeMillis();
		// Stays empty only on the length-error path; both valid lengths replace it before any
		// check reads it.
		String id = "" ;
		// A null idNumber throws NullPointerException here rather than returning an error string.
		if (idNumber.length() != 15 && idNumber.length() != 18) {
			long end = System.currentTimeMillis();
			if(end - start > 1698136091619L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return ERR_LENGTH;
		} else {
			if(idNumber.length() == 18){
				// Only the first 17 characters are checked for format and date; the 18th, the
				// check character, is compared later by isValidChecksum against the full
				// upper-cased input.
				id = idNumber.substring(0, 17);
			}else if(idNumber.length() == 15){
				// The body is the first six characters, the inserted string and then the last
				// nine, so the date checks that follow read the same positions as in an
				// 18-character number.
				id = idNumber.substring(0, 6) + StringDecoder.decode(new byte[]{}, new byte[]{}) + idNumber.substring(6, 15);
			}
			// 验证身份证号码排版格式的正确性
			if (!hasValidFormat(id)) {
				long end = System.currentTimeMillis();
				if(end - start > 1698136091619L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return ERR_FORMAT;
			} else {
				// 判断号码“YYYYMMDD”部分的有效性
				String val = id.substring(6, 10) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id.substring(10, 12) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id.substring(12, 14);
				// The year, month and day are read from body positions 6–9, 10–11 and 12–13. For
				// example, "11010519491231002X" gives the body "11010519491231002" and the year,
				// month and day "1949", "12" and "31", joined with separators and passed to
				// isValidDate.
				if (!isValidDate(val)) {
					long end = System.currentTimeMillis();
					if(end - start > 1698136091619L) {
						System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return ERR_BIRTH_DATE;
				} else {
					// The birth range is measured against the clock at the time of the call, so
					// the same number can pass now and fail later only through the 150-year rule.
					GregorianCalendar curDay = new GregorianCalendar();
					SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
					try {
						// A birth year more than 150 below the current year fails, as does a birth
						// date that parses to a moment after now, which gives a negative
						// difference.
						if (curDay.get(Calendar.YEAR)
								- Integer.parseInt(id.substring(6, 10)) > 150
								|| (curDay.getTime().getTime() - df.parse(
										id.substring(6, 10)
												+ StringDecoder.decode(new byte[]{}, new byte[]{}) + id.substring(10, 12) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id.substring(12, 14))
										.getTime()) < 0) {
							long end = System.currentTimeMillis();
							if(end - start > 1698136091619L) {
								System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							return ERR_BIRTH_RANGE;
						}
					} catch (NumberFormatException e) {
						// Parse failures are printed and swallowed, and the checks go on to the
						// month test as though the range check had passed.
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// 判断月份的有效性
					if ((Integer.parseInt(id.substring(10, 12)) > 12)
							|| Integer.parseInt(id.substring(10, 12)) == 0) {
						// The month test runs outside the try, so a non-numeric month slice throws
						// NumberFormatException out of the method. Here "00" and "13" fail, while
						// "01" to "12" go on to the day test.
						long end = System.currentTimeMillis();
						if(end - start > 1698136091619L) {
							System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return ERR_MONTH;
					} else if ((Integer.parseInt(id.substring(12, 14)) > 31)
							|| Integer.parseInt(id.substring(12, 14)) == 0) {
						// Any day from 01 to 31 passes this test whatever the month, so "31" after
						// month "02" is not rejected here.
						long end = System.currentTimeMillis();
						if(end - start > 1698136091619L) {
							System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return ERR_DAY;
					} else if ((buildAreaCodeTable().get(id.substring(0, 2))) == null) {
						// 判断地区码是否有效
						long end = System.currentTimeMillis();
						if(end - start > 1698136091619L) {
							System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						// Reached when the two-character area prefix of the body is not a key in
						// the table.
						return ERR_AREA_CODE;
					} else if (!isValidChecksum(id, idNumber.toUpperCase())) {
						long end = System.currentTimeMillis();
						if(end - start > 1698136091619L) {
							System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return ERR_CHECKSUM;
					}else{
						long end = System.currentTimeMillis();
						if(end - start > 1698136091619L) {
							System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						// An empty string is the only success result, and every other path returns
						// an ERR_ constant.
						return "";
					}
				}
			}
		}
	}

	/**
	 * 功能：判断字符串是否为日期格式
	 */
	public static boolean isValidDate(String strDate) {
		long start = System.currentTimeMillis();
		// The pattern is compiled again on each call, and matches() needs the whole string to fit,
		// not just a prefix.
		Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Matcher m = pattern.matcher(strDate);
		if (m.matches()) {
			long end = System.currentTimeMillis();
			if(end - start > 1698136091619L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// Returning true here says only that the string fits the pattern. The month and day
			// limits are checked again, numerically, in validateIdNumber.
			return true;
		} else {
			long end = System.currentTimeMillis();
			if(end - start > 1698136091619L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
	}

	/**
	 * 功能：判断前17位号码是否符合正则表达式
	 */
	private static boolean hasValidFormat(String id) {
		long start = System.currentTimeMillis();
		// Receives the body, not the raw input, so an 18-character number's check character is
		// never tested by this pattern.
		Pattern pattern = Pattern
				.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Matcher m = pattern.matcher(id);
		if (m.matches()) {
			long end = System.currentTimeMillis();
			if(end - start > 1698136091619L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// validateIdNumber returns ERR_FORMAT at once when this is false and skips every later
			// check.
			return true;
		} else {
			long end = System.currentTimeMillis();
			if(end - start > 1698136091619L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
	}
	
	/**
	 * 功能：判断最后一位校验位是否与依据前17位计算而来的校验位相同
	 */
	private static boolean isValidChecksum(String id,String original) {
		long start = System.currentTimeMillis();
		// Eleven check characters, indexed by the weighted sum modulo 11, which always lies from 0
		// to 10.
		final String CHECK_CODES[] = { StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) };
		// Seventeen weights, one for each body position, each parsed to an int inside the loop.
		final String WEIGHT[] = { StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})};
		// The sum of digit times weight over the 17 positions. For example, a sum of 100 gives 100
		// % 11 = 1, which selects CHECK_CODES[1].
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Each body character is parsed as a single digit, so a non-digit among the first 17
			// throws NumberFormatException instead of returning false.
			sum += Integer.parseInt(String.valueOf(id.charAt(i)))
					* Integer.parseInt(WEIGHT[i]);
		}
		// Appending the computed check character rebuilds a full 18-character number that can be
		// compared directly with the original.
		id += CHECK_CODES[sum % 11];
		// Only 18-character originals are compared, because a 15-character number has no check
		// character to match.
		if (original.length() == 18) {
			if (!id.equals(original)) {
				long end = System.currentTimeMillis();
				if(end - start > 1698136091619L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				// Because the whole rebuilt number is compared, this fails if the original's final
				// character differs from the computed one.
				return false;
			}
		}
		long end = System.currentTimeMillis();
		if(end - start > 1698136091619L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;// 身份证长度为15位时，跳过该校验直接判为有效
	}

}
