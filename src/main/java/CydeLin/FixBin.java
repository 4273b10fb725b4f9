package CydeLin;

/**
 * A class to represent binary fixed point numbers and perform various
 * calculations and transformations with them.<br> This class uses 40 bits to
 * represent the part of the number to the left of the decimal point and 24 bits
 * to represent the part to the right of the decimal point. <br> Accuracy is
 * provided to approximately the 7th decimal place. <br> Class instances contain
 * the number and mathematical functions/operations that the class supports,
 * unless a method returns a long it operates on the instance's number unless
 * otherwise noted. Static versions of most mutators are provided.
 *
 */
public class FixBin {

	/**
	 * An instance of a FixBin set to PI (3.1415926536).
	 */
	public static FixBin PI = new FixBin("3.1415926536");

	/**
	 * An instance of a FixBin set to E (2.7182818285).
	 */
	public static FixBin E = new FixBin("2.7182818285");
	/**
	 * An instance of a FixBin set to 2*PI (6.2831853072)
	 */
	public static FixBin PI2 = new FixBin("6.2831853072");

	/**
	 * A long that stores the binary fixed point representation of 3.14159265...
	 * Equivalent to the class instance PI.
	 */
	public static long PI_f = PI.fixRep;

	/**
	 * A long that stores the binary fixed point representation of 2.71828...
	 * Equivalent to the class instance E.
	 */
	public static long E_f = E.fixRep;
	/**
	 * A long that stores the binary fixed point representation of 2*PI.
	 */
	public static long PI2_f = PI2.fixRep;

	/**
	 * A long to store the fixed point representation of 1 (equivalent to 2^24).
	 */
	public static long ONE = toFixBin(1);

	/**
	 * A long to store the fixed point representation of 1/5 (.2)
	 */
	public static long FIFTH = div(ONE, toFixBin(5));

	/**
	 * A long to store the fixed point representation of 3/40(.075)
	 */
	public static long NUM3_40 = div(toFixBin(3), toFixBin(40));

	/**
	 * A long to store the fixed point representation of 15/336 (.0446428571).
	 */
	public static long NUM15_336 = div(toFixBin(15), toFixBin(336));

	/**
	 * A long to store the fixed point representation of 105/3456 (.0303819 )
	 */
	public static long NUM105_3456 = div(toFixBin(105), toFixBin(3456));

	/**
	 * Stores the number represented by this object's instance as a long.
	 */
	long fixRep;

	/**
	 * Stores the relative position of the decimal point in the binary fixed
	 * point representation, i.e. the number of fractional bits.
	 */
	protected static final int commaBitPos = 24;

	/**
	 * Stores the value of the long with only the bit indicated by
	 * commaBitPos=1, equivalent to 2^commaBitPos (the fixed point value 1).
	 */
	protected static final long commaBitVal = 1l << commaBitPos;

	/**
	 * A long to store the fixed point representation of 3.380015. Used in
	 * computations of sin.
	 */
	protected static long sinHelp1 = toFixBin("3.380015");

	/**
	 * A long to store the fixed point representation of 4.147166. Used in
	 * computations of sin.
	 */
	protected static long sinHelp2 = toFixBin("4.147166");

	/**
	 * A long to store the fixed point representation of 2.993795. Used in
	 * computations of cos.
	 */
	protected static long cosHelp1 = toFixBin("2.993795");

	/**
	 * A long to store the fixed point representation of 3.764351. Used in
	 * computations of cos.
	 */
	protected static long cosHelp2 = toFixBin("3.764351");

	/**
	 * Construct a FixBin with a value of 0.
	 */
	public FixBin() {
		fixRep = 0;
	}

	/** Constructs a FixBin with the value d. 
	 * @param d An int to be made the binary equivalency for the created object.
	 */
	public FixBin(int d) {
		fixRep = (long) d << commaBitPos;
	}

	/** Constructs a FixBin with the value d. 
	 * @param d A long to be made the binary equivalency for the created object. 
	 */
	public FixBin(long d) {
		// d is taken as a whole number and shifted into place; setRawData stores a value that is
		// already in fixed-point form.
		fixRep = d << commaBitPos;
	}

	/** 
	 * Copy Constructor for a FixBin object.
	 * @param other The other FixBin to be copied.
	 */
	public FixBin(FixBin other) {
		fixRep = other.fixRep;
	}

	/** A method to transform a String containing a valid numeric representation into an equivalent
	 *  binary numerical representation (i.e. "3.14" gives 11.00100011... in base 2)
	 * 
	 * @param e A String to be converted. Any non-valid numeric representations will result in a return value of 0.
	 * @return	 A long containing the converted representation of the given String e.
	 */
	public static long toFixBin(String e) {
		// Integer digits collect in newFixRep and fraction digits in pastPoint, with div =
		// 10^(number of fraction digits). An empty string, a lone "-" or a lone "." all yield 0.
		boolean point = false, negative = false;
		long newFixRep = 0;
		long pastPoint = 0, div = 1;	
		for (int i = 0; i < e.length(); i++) {

			switch (e.charAt(i)) {
				case '0':case '1':case '2':case '3':
				case '4':case '5':case '6':case '7':
				case '8':case '9':
					if (point) {
						pastPoint = pastPoint * 10 + (e.charAt(i) - '0');
						div *= 10;
					} else {
						newFixRep = newFixRep * 10 + (e.charAt(i) - '0');
					}
					break;
				// A minus sign is accepted only as the first character; anywhere else the whole
				// string gives 0.
				case '-':
					if (i != 0) {
						return 0;
					} else {
						negative = true;
					}
					break;
				// Both ',' and '.' mark the start of the fraction; a second separator gives 0.
				case ',':
				case '.':
					if (!point) {
						point = true;
					} else {
						return 0;
					}
					break;
				default:
					return 0;

			}
		}
		// The fraction is scaled to 24 bits before dividing by div, which truncates toward zero.
		// Example "3.14": 3 << 24 = 50331648 and (14 << 24) / 100 = 2348810, total 52680458. Since
		// pastPoint < div, the scaled fraction stays below 2^24 and the OR cannot touch the
		// integer bits.
		newFixRep <<= commaBitPos;
		// pastPoint << 24 must fit in a long, which holds for up to 11 fraction digits (10^11 *
		// 2^24 < 2^63).
		pastPoint <<= commaBitPos;
		pastPoint /= div;
		newFixRep |= pastPoint;
		// Negation comes last, so the magnitude is built from plain digits and "-0.5" gives
		// exactly minus the raw value of "0.5".
		if (negative) {
			newFixRep = -newFixRep;
		}
		return newFixRep;
	}


	/** A method to transform an integer representation of a number directly into it's binary fixed point format(i.e. the long 3445  instead of the String "3445."); 
	 * 
	 * @param e An int that corresponds to the numeric value to be converted (example: 2 -> "2" -> 2.000...
	 * @return A padded long for the given integer e capable of containing fractional data.
	 */
	public static long toFixBin(int e) {
		return (long) e << commaBitPos;
	}


	/**
	 * Converts a long integer into the fixed point using .padding notation 
	 * @param e The long to be converted to the fractional format
	 * @return A long in which the integer part of the number is appropriately shifted
	 */
	public static long toFixBin(long e) {
		return e << commaBitPos;
	}

	/**
	 * Make a FixBin with the value given by a string.
	 * @param e The value as a string
	 */
	public FixBin(String e) {
		fixRep = toFixBin(e);
	}

	/**
	 * Directly set this FixBin to a representation in Long form without assuming that the binary
	 * is padded with .s (i.e. 0xF123123)
	 * @param i	A long containing the binary equivalency to this number	
	 */
	public void setRawData(long i){
		// The value is stored as given, with no shift, unlike the long constructor.
		this.fixRep = i;
	}

	/**
	 * Clone this FixBin with all data information intact.
	 * @return Returns a copy of the calling FixBin object.
	 */
	public FixBin clone() {
		return new FixBin(this);
	}

	/** A method that can be used to display the FixBin as a double to the specified amount of places.
	 * @param f1 A long to be printed. This long should be a valid FixBin instance.
	 * @param decPlaces An int that specifies how many decimal places to print for this number.
	 * @return A String that contains the formatted number.
	 */
	public static String format(long f1, int decPlaces) {
		boolean negative = false;
		// The sign is stripped first, so rounding and digit extraction work on the magnitude and
		// negative numbers round the same way as positive ones.
		if (f1 < 0) {
			negative = true;
			f1 = -f1;
		}

		StringBuffer retBuffer = new StringBuffer("");

		// roundValue is one unit of the last printed digit in raw form: for 2 places, 16777216 /
		// 10 / 10 = 167772, and half of that is added. From 8 places on, the repeated division
		// reaches 0 and no rounding is added.
		long roundValue = commaBitVal;
		for (int i = 0; i < decPlaces; i++) {
			roundValue /= 10;
		}
		f1 += roundValue / 2;
		// The rounding is added before the integer part is split off, so a carry can reach it:
		// 1.999 to 2 places prints 2.00.
		retBuffer.append(f1 / commaBitVal);
		retBuffer.append(".");

		f1 = f1 % commaBitVal;

		// Each digit is the integer part of the remaining fraction times 10. The fraction stays
		// below 2^24, so f1 * 10 cannot overflow.
		for (int j = 0; j < decPlaces; j++) {
			f1 *= 10;
			retBuffer.append(f1 / commaBitVal);
			f1 = f1 % commaBitVal;
		}

		if (negative) {
			return (new StringBuffer("-")).append(retBuffer.toString()).toString();
		}
		return retBuffer.toString();
	}


	/**
	 * Returns a String object with a .format of this FixBin to the number of decimal places specified.
	 * @param decPlaces The number of places after the decimal.
	 * @return A String object containing the formatted number. 
	 */
	public String format(int decPlaces) {
		return format(fixRep, decPlaces);
	}


	/** A method to convert an object into a String object that is represented by the same value as the numeric value of the
	 * the argument.
	 * @param fixBin A long that is a long representation of a numerical object.
	 * @return A String that specifies the numeric value of the longs number.
	 */
	public static String toString(long fixBin) {
		StringBuffer buff = new StringBuffer("");
		long def = fixBin;
		if (fixBin < 0) {
			buff.append("-");	
			fixBin = -fixBin;
		}
		buff.append(fixBin / commaBitVal);
		fixBin %=  commaBitVal;
		// def keeps the signed original value. Java's % keeps that sign, but the result is
		// non-zero exactly when fraction bits exist, so a whole number prints without a point.
		if(def % commaBitVal != 0){
		buff.append(".");
		}
		// Each step multiplies the fraction by 10, which removes one factor of 2 from the 2^24
		// denominator. The loop therefore ends after at most 24 digits, and the output is exact,
		// not rounded.
		while (fixBin != 0) {
			fixBin *=10;
			buff.append(fixBin / commaBitVal);
			fixBin %= commaBitVal;
		}
		return buff.toString();
	}


	/**
	 * Converts this number to .string form with all decimal places needed
	 * @return Returns the String form of this number.
	 */
	public String toString() {
		return toString(fixRep);
	}


	/** 
	 * Sums this object's number with that of that represented by the argument object. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.add() method.
	 * @param f	A FixBin Object to which the calling object's number shall be summed.
	 * @return	Returns this FixBin with the new sum as its number.
	 */
	public FixBin add(FixBin f) {
		fixRep += f.fixRep;
		return this;
	}


	/** 
	 * Sums this object's number with that of that represented by the int argument. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.add() method.
	 * @param f	An int to which the calling object's number shall be summed.
	 * @return	Returns this FixBin with the new sum as its number.
	 */
	public FixBin add(int f) {
		fixRep += (long) f << commaBitPos;
		return this;
	}

	/** 
	 * Sums this object's number with that of that represented by the long argument. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.add() method.
	 * @param f	A long to which the calling object's number shall be summed.
	 * @return	Returns this FixBin with the new sum as its number.
	 */
	public FixBin add(long f) {
		fixRep += f << commaBitPos;
		return this;
	}


	/**Sums the two given arguments without regard for internal data containers. Each of the two numbers should be already in fixed point form.
	 * @param fixBin1 A long to be summed with the second.
	 * @param fixBin2 A long to be summed with the first.
	 * @return The sum of the two arguments as a long. 
	 */
	public static long add(long fixBin1, long fixBin2) {
		return fixBin1 + fixBin2;
	}


	/** 
	 * Subtracts the argument object's number from that of the calling object's number. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.sub() method.
	 * @param f	A FixBin to be subtracted from the calling object's number.
	 * @return	The calling Object with the new number is returned for
	 * portability purposes.
	 */
	public FixBin sub(FixBin f) {
		fixRep -= f.fixRep;
		return this;
	}


	/** 
	 * Subtracts the given int from that of the calling object's number. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.sub() method.
	 * @param f	An int to be subtracted from the calling object's number.
	 * @return	The calling object with its new value is returned for
	 * portability purposes.
	 */
	public FixBin sub(int f) {
		fixRep -= (long) f << commaBitPos;
		return this;
	}

	/** 
	 * Subtracts the given long from that of the calling object's number. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.sub() method.
	 * @param f	A long to be subtracted from the calling object's number.
	 * @return	The calling FixBin with the result of the subtraction is returned for
	 * portability purposes.
	 */
	public FixBin sub(long f) {
		fixRep -= f << commaBitPos;
		return this;
	}


	/** Subtracts the second argument from the first. Each of the two numbers should be already in fixed point form.
	 * @param fixBin1 A long to be subtracted from.
	 * @param fixBin2 A long to be subtracted from the first.
	 * @return The difference of the two arguments as a long. 
	 */
	public static long sub(long fixBin1, long fixBin2) {
		return fixBin1 - fixBin2;
	}

	/** 
	 * Multiplies the calling object's number by the argument object's number. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.mul() method.
	 * @param f	A FixBin to multiply by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin mul(FixBin f) {
		fixRep = mul(fixRep, f.fixRep);
		return this;
	}

	/** 
	 * Multiplies the calling object's number by the given int. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.mul() method.
	 * @param f	An int to multiply by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin mul(int f) {
		// Multiplying the raw value by a plain integer scales the value directly, so no shift is
		// needed.
		fixRep *= f;
		return this;
	}

	/** 
	 * Multiplies the calling object's number by the given long. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.mul() method.
	 * @param f	A long to multiply by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin mul(long f) {
		fixRep *= f;
		return this;
	}

	/**
	 * Generic multiplication for a long with decimal precision, given the arguments are both in decimal notation.
	 * The only limit to the magnitude of this operation is the size of the long (+/- 2^63).
	 * @param fixMultiplicand The long to be multiplied with fixMultiplier
	 * @param fixMultiplier The long to multiply the other argument by
	 * @return a fully decimal padded long (all .padding) that contains the new fixed point product of the two arguments
	 */

	public static long mul(long fixMultiplicand, long fixMultiplier) {
		boolean negative = false;
		long product = 0;
		long mutator = 1;
		// Signs are removed first so every shift works on a non-negative value. The sign is
		// restored at the end, and two negatives cancel through the toggle.
		if (fixMultiplicand < 0) {
			negative = !negative;
			fixMultiplicand = -fixMultiplicand;
		}
		if (fixMultiplier < 0) {
			negative = !negative;
			fixMultiplier = -fixMultiplier;
		}
		// Shift-and-add over the magnitudes avoids the full 128-bit product that quickmul needs.
		// Each right shift drops that partial term's low bits, so the result truncates toward zero
		// by at most one raw unit per set fraction bit.
		for (int i = 0; i < Long.SIZE; i++) {		//iterates over every bit and checks to see if current bit is set
			if ((fixMultiplier & mutator) != 0) {
				long trueMult;
				// For a set bit i the multiplier adds 2^(i-24) times the multiplicand, so fraction
				// bits shift the multiplicand right by 24-i and integer bits shift it left by
				// i-24. Example: 1.5 * 2.0 has only bit 25 set in 2.0, giving 1.5 << 1 = 3.0.
				if ((FixBin.commaBitPos - i) >= 0) {			//fixes indexing with decimals
					trueMult = fixMultiplicand >> FixBin.commaBitPos - (i);
				} else {
					trueMult = fixMultiplicand << i - FixBin.commaBitPos;
				}
				product += trueMult;
			}
			mutator <<= 1;
		}
		if (negative) {
			product = -product;
		}
		return product;
	}

	/** 
	 * Quick multiplication of two fixed point notation numbers that is ONLY GOOD IF the intermediate product
	 * of the two raw longs fits into 64 bits; otherwise the result overflows.
	 
	 * @param f1 A long to be multiplied with the other long on the right.
	 * @param f2 The right most long to be multiplied with the left long.
	 * @return A long containing the product of the two arguments.
	 */
	public static long quickmul(long f1, long f2) {
		// The raw product carries 48 fraction bits before the shift, so the product of the two
		// values must stay under about 2^15 = 32768 to fit in 63 bits.
		return (f1 * f2) >> commaBitPos;
	}

	/** 
	 * Divides the calling object's number by the argument object's number. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.div() method.
	 * @param f	A FixBin to divide by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin div(FixBin f) {
		fixRep = div(fixRep, f.fixRep);
		return this;

	}

	/** 
	 * Divides the calling object's number by the given int. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.div() method.
	 * @param f	An int to divide by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin div(int f) {
		// Dividing the raw value by a plain integer divides the value directly, truncating toward
		// zero; 0 throws ArithmeticException.
		fixRep /= f;
		return this;

	}

	/** 
	 * Divides the calling object's number by the given long. *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.div() method.
	 * @param f	A long to divide by.
	 * @return	The calling Object is returned for
	 * portability purposes.
	 */
	public FixBin div(long f) {
		fixRep /= f;
		return this;

	}

	/** Divides the given dividend by the divisor. Both arguments are expected in fixed point form.
	 * @param num	A long containing the dividend
	 * @param dem	A long containing the divisor
	 * @return A long containing the quotient of the two arguments
	 */
	public static long div(long num, long dem) {
		// The whole quotient is shifted by 24 and the remainder, shifted by 24, gives the 24
		// fraction bits, so a dividend of 32768 or more in value does not overflow. A zero
		// divisor throws ArithmeticException, and the result truncates toward zero.
		return ((num / dem) << FixBin.commaBitPos) + ((num % dem) << FixBin.commaBitPos) / dem;
	}

	/** Quickly divides the given dividend by the divisor. Both arguments are expected in fixed point form.
	 * @param num	A long containing the dividend
	 * @param dem	A long containing the divisor
	 * @return A long containing the quotient of the two arguments
	 */
	public static long quickdiv(long num, long dem) {
		return (num << FixBin.commaBitPos) / (dem);

	}

	/**
	 * This static method is provided as a convenience to quickly return the square of a given long
	 * in fixed point format. It is recommended that the caller be aware of the size of the argument (2^24 will
	 * overflow) so a customized method can be implemented if results will be outside the range.
	 * @param f1 the long to be squared.
	 * @return the square of f1 as a long in binary fixed point form.
	 */
	public static long sqr(long f1) {
		return mul(f1, f1);
	}

	/**
	 * Raises the calling object to a power given by the integer argument. 
	 * @param exp	power to raise to, the operation will be repeated exp times so high powers will take longer to compute. A negative exp will result in the FixBin having a value of 1.
	 * @return	The calling object representing the number after the operation is returned.
	 */
	public FixBin pow(int exp) {
		// The result starts at 1 in raw form, so an exp of 0 or less skips the loop and sets the
		// value to 1.
		long newFixBin = commaBitVal;
		for (int i = 0; i < exp; i++) {
			newFixBin = mul(newFixBin, this.fixRep);
		}
		this.fixRep = newFixBin;
		return this;
	}

	/**
	 * Raises the calling object to a FixBin power (often an integer but not necessarily), computed as exp(ln(this) * f).
	 * @param f	A FixBin that serves as the power to raise the calling object to.
	 * @return	The calling object with it's data set to the result of the operation.
	 * @throws Exception If the calling object's number is not positive.
	 */
	public FixBin pow(FixBin f) throws Exception {
		// Each step mutates this in place (ln, then mul, then exp), so an exception can leave this
		// holding a partial result. f is only read.
		return ln().mul(f).exp();
	}


	/**
	 * Raises the given fixed point long to an integer power by repeated multiplication.
	 * @param f1 The base in fixed point form.
	 * @param exp The power; values of 0 or less give 1.
	 * @return f1^exp in fixed point form.
	 */
	public static long pow(long f1, int exp) {
		long returnVal = commaBitVal;
		for (int i = 0; i < exp; returnVal = mul(returnVal, f1), i++);
		return returnVal;
	}

	/**
	 * Raises the given fixed point long to a fixed notation power (often an integer but not necessarily), computed as exp(ln(f) * exp).
	 * @param f	A long that serves as the base. 
	 * @param exp A long that serves as the power.
	 * @return	f to the given power in fixed form as a long.
	 * @throws Exception If f is not positive.
	 */
	public static long pow(long f, long exp) throws Exception {
		return exp(mul(ln(f), exp));
	}

	/**
	 * gives out the square root of this object's number *** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.sqrt() method.
	 * @return the calling long set to the related binary fixed point number.
	 * @throws Exception if an attempt is made to take the square root of a FixBin with a negative value. 
	 */
	public FixBin sqrt() throws Exception {
		fixRep = sqrt(fixRep);
		return this;
	}


	/** Returns the nth root of the calling fixed point representation stored in this FixBin. The calling arguments root MUST be a perfect perfect nth power if the root is not to be rounded.
	 * @param root the 'degree' of the root taken. MUST BE ODD if the argument is negative.
	 * @return The calling arguments root as a long in fixed point representation.
	 * @throws Exception If the calling object is negative and root is even
	 */
	public FixBin sqrt(int root) throws Exception {
		fixRep = sqrt(fixRep, root);
		return this;
	}

	/**
	 * Calculates sqrt without any regard for internal object structure, given a long
	 * in fixed point form. In it's current state this function is not guaranteed to work at values
	 * less that 1.
	 * @param f1 takes in number to take sqrt of
	 * @return Returns a long with the value of the sqrt of the given long.	 
	 * @throws Exception Illegal Argument Exception if sqrt of negative sent in
	 */
	public static long sqrt(long f1) throws Exception {
		if (f1 < 0) {
			throw new Exception("Cannot calc sqrt of negatives");
		}
		// The search starts at bit 43 (Long.SIZE - 21). The largest input is about 2^63 raw, i.e.
		// 2^39 in value, whose root is 2^19.5, or 2^43.5 raw.
		long trialSquare = 0;
		// determine the result bit by bit, starting at the highest usable bit
		for (int i = Long.SIZE - 21; i >= 0; i--) {
			trialSquare |= (1l << i);

			// A bit is kept only while the trial square stays at or below f1, so the result is the
			// largest root whose fixed-point square does not exceed f1. An exact match returns
			// early, and an input of 0 returns 0.
			if (sqr(trialSquare) > f1) {
				trialSquare -= (1l << i);
			} else if (sqr(trialSquare) == f1) {
				return trialSquare;
			}
		}

		return trialSquare;
	}

	/** Returns the nth root of the given long. The calling arguments root MUST be a perfect perfect nth power if the root is not to be rounded.
	 * @param root  	The 'degree' of the root taken.
	 * @param num 	The number to take the root of
	 * @return a long containing the nth root of the given FixBin
	 * @throws Exception If the argument is negative and root is even
	 */
	public static long sqrt(long num, int root) throws Exception {
		if (num < 0 && root % 2 == 0) {
			throw new Exception("Illegal Argument");
		}
		// An odd root of a negative number is the negated root of its magnitude.
		if (num < 0) {
			return -sqrt(-num, root);
		}
		long trialPow = 0;
		// The start bit 24 + 38 / root is the highest whose power still fits in a long, e.g. 43
		// for a square root and 36 for a cube root. A root of 0 throws ArithmeticException here.
		for (int i = commaBitPos + (Long.SIZE - 2 - commaBitPos) / root; i >= 0; i--) {
			trialPow |= (1l << i);

			// pow is recomputed for every bit with root multiplications, so one call costs roughly
			// root times the number of bits tried.
			if (pow(trialPow, root) > num) {
				trialPow -= (1l << i);
			} else if (pow(trialPow, root) == num) {
				return trialPow;
			}
		}

		return trialPow;
	}

	
	/**
	 * A helper function used in the calculation of e^x, which represents the nth element in the infinite sum
	 * obtained by expanding x^n and dividing each term by its factorial.
	 * @param x A long that holds a fixed point representation of a number.
	 * @param n The element in the sum that this call caclulates
	 * @return The nth term in the sum equal to the one in the description.
	 */
	protected static long xbyndivnfact(long x, int n) {
		// This builds x^n/n! one factor at a time, multiplying by x and dividing by i, so the full
		// power or factorial is never held. Example x = 1, n = 3: 1, then 1, then 0.5, then
		// 0.1666...
		long sum = commaBitVal;
		for (int i = 1; i <= n; i++) {
			sum = mul(sum, x) / i;
		}
		return sum;
	}

	/**
	 * Sets the present calling object to e raised to its value (E, see FixBin.E)*** CALL BY REFERENCE***This function
	 * will alter the data of the calling object and will also return said object for
	 * portability purposes. If no mutating is desired use the static long FixBin.exp() method.
	 * @return Returns the calling object set to the value of: e^this
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public FixBin exp() throws Exception {
		fixRep = exp(fixRep);
		return this;

	}

	/**
	 * Returns the natural exponential function of the given long such that e^f1 = result.
	 * @param f1 A long that serves as the exponential of the calculation.
	 * @return A long with the value result.
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public static long exp(long f1) throws Exception {

		// e^x for a negative x is 1 / e^-x, so the series below only sums positive terms.
		if (f1 < 0) {
			return div(commaBitVal, exp(-f1));
		}
		long toadd = 0;
		long retval = commaBitVal;
		// n++ inside the call means term n is computed before n is checked against 100, so at most
		// terms 1 to 98 are added. The loop also stops at the first term that is not positive.
		for (int n = 1; (toadd = xbyndivnfact(f1, n++)) > 0 && n < 100;) {
			retval += toadd;
		}

		return retval;
	}

	
	/**
	 * Helper method for the computation of ln(x). Returns the nth term 2*((x-1)/(x+1))^n/n of the series for ln(x).
	 * 
	 * @param x A long acceptable to the FixBin class.
	 * @param n The value of n as indicated by the description
	 * @return The nth term of the series at the given x.
	 */
	protected static long xmmbyndivnxppbynx2(long x, int n) {
		long retVal = commaBitVal;
		// x becomes x - 1 and temp becomes the original x + 1, so the loop raises (x-1)/(x+1) to
		// the nth power one factor at a time.
		x -= commaBitVal;
		long temp = x + 2 * commaBitVal;
		for (int i = 1; i <= n; retVal = div(mul(retVal, x), temp), i++);

		// The shift binds looser than the division, so the power is divided by n first and then
		// doubled. Example x = 3: the ratio is 0.5, n = 1 gives 1.0 and n = 3 gives 2 * 0.125 / 3
		// ≈ 0.0833, heading toward ln 3 ≈ 1.0986.
		return retVal / n << 1;
	}

	/** Returns the natural log of the calling object's number.
	 * @return The natural log of the calling object 
	 * @throws Exception If the calling object's number is not positive
	 */
	public FixBin ln() throws Exception {
		fixRep = ln(fixRep);
		return this;

	}
	
	/**
	 * A helper method that is used to calculate ln(x) when x is greater than 1.
	 * @param x A long to be evaluated greater than 1.
	 * @return A long approximately ln(x).
	 * @throws Exception Cannot calculate ln of number less than 1.
	 */
	protected static long lngt1(long x) throws Exception {
		// Rejecting x <= 1 keeps the ratio positive, which the "term > 0" stop test relies on.
		if (x <= commaBitVal) {
			throw new Exception("Cannot calc ln of less than 1 with this method");
		}

		long retVal = 0;
		long term;
		// Only odd n belong to this series, hence n += 2. For x > 1 the ratio lies in (0, 1) and
		// the terms shrink; the loop ends when a term truncates to 0 or n reaches 100. Each term
		// recomputes its power from scratch, so the cost grows with the square of the term count.
		for (int n = 1; (term = xmmbyndivnxppbynx2(x, n)) > 0 && n < 100; n += 2) {
			retVal += term;
		}
		return retVal;

	}

	/**
	 * A helper method for the calculation of ln(x), used when 0 < x <= 1.
	 * @param x The fixed point long acceptable by the FixBin class to be tested
	 *  @return The natural log of x as a fixed point long.
	 * @throws Exception Thrown if ln(x) where x is not positive is attempted.
	 */
	protected static long lnlt1(long x) throws Exception {
		if (x <= 0) {
			throw new Exception("Cannot calc ln of negatives");
		}

		// From here x holds y = x - 1 in (-1, 0]. The loop sums ln(1+y) = y - y^2/2 + y^3/3 - ...,
		// two terms per pass.
		x -= commaBitVal;
		long last = 0;
		long retVal = x;
		boolean converged = false;
		int i = 1;
		do {
			last = retVal;
			// Dividing by the fixed form of an integer is the same as dividing the raw value by
			// that integer.
			retVal = retVal - div(pow(x, 2 * i), toFixBin(2 * i)) + div(pow(x, 2 * i + 1), toFixBin(2 * i + 1));
			if (retVal == last) {
				converged = true;
			}
			i++;
		} while (i < 40 && !converged);

		return retVal;
	}

	/**
	 * Returns the natural log of the given long without regard for the object's internal number container (does not modify it in any way).
	 * @param x A long to be evaluated for ln(x) at.
	 * @return A long that approximates ln(x). 
	 * @throws Exception If x isn't positive.
	 */
	public static long ln(long x) throws Exception {
		// Values above 1 use the (x-1)/(x+1) series. 1 and below go to lnlt1, which rejects 0 and
		// negatives, so ln throws for any x <= 0.
		if (x > commaBitVal) {
			return lngt1(x);
		} else {
			return lnlt1(x);
		}

	}


	/**  Sets this FixBin to the sine of it's current value.
	 * @return A FixBin set to the sine of it's former self.
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public FixBin sin() throws Exception {
		fixRep = sin(fixRep);
		return this;
	}

	/**
	 * Calculates the long of the sine of the argument after reducing it to the range -PI to PI. This method also has the potential to be extremely inaccurate on certain values.
	 * @param angle - the angle that is to have it's sine returned in RADIANS!
	 * @return sin(angle)
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public static long sin(long angle) throws Exception {
		// Each pass moves the angle by one full period, so the loop runs about angle/(2*PI) times.
		// It ends with the angle in [-PI, PI], the range the truncated series is applied to.
		while (angle > PI_f) {//Get it on the cycle
			angle -= PI2_f;
		}
		while (angle < -PI_f) {
			angle += PI2_f;
		}
		// The last two terms are angle^7/7! and angle^9/9! written as powers of a scaled angle:
		// 3.380015^7 ≈ 5040 and 4.147166^9 ≈ 362880. The earlier terms divide raw values by plain
		// ints, which divides the value directly.
		return angle - pow(angle, 3) / 6 + pow(angle, 5) / 120 - (pow(div(angle, sinHelp1), 7)) + (pow(div(angle, sinHelp2), 9));
	}

	/**  Sets this FixBin to the cosine of it's current value.
	 * @return This FixBin set to the cosine of its former value.
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public FixBin cos() throws Exception {
		fixRep = cos(fixRep);
		return this;
	}

	/**
	 * Calculates the cosine of the given fixed point representation of the argument. This method also
	 * has the potential to be extremely inaccurate on certain values. 
	 * @param angle - the angle that is to have it's cosine evaluated, in RADIANS (pi/180) per degree.
	 * @return A long that approximates cos(angle).
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public static long cos(long angle) throws Exception {
		while (angle > PI_f) {//Get it on the cycle
			angle -= PI2_f;
		}
		while (angle < -PI_f) {
			angle += PI2_f;
		}
		// This uses the same scheme as sin: 2.993795^6 ≈ 720 = 6! and 3.764351^8 ≈ 40320 = 8!.
		return commaBitVal - pow(angle, 2) / 2 + pow(angle, 4) / 24 - (pow(div(angle, cosHelp1), 6)) + (pow(div(angle, cosHelp2), 8));
	}

	/**   Sets this FixBin to the tangent of it's current value.
	 * @return a FixBin set to the tangent 
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public FixBin tan() throws Exception {
		fixRep = tan(fixRep);
		return this;
	}

	/**
	 * Returns the tangent of a long which represents a fixed point format.
	 * @param angle In which the tangent is to be calculated. Must be in RADIANS.
	 * @return A long with tan(angle), a fixed point representation.
	 * @throws Exception Declared for compatibility with the other FixBin operations.
	 */
	public static long tan(long angle) throws Exception {
		// Tan has period PI, so the reduction here is to [-PI/2, PI/2] rather than to a full
		// circle.
		while (angle > PI_f / 2) {//Get it on the cycle
			angle -= PI_f;
		}

		while (angle < -PI_f / 2) {
			angle += PI_f;
		}

		// These are the Taylor coefficients of tan: 1, 1/3, 2/15, 17/315 and 62/2835. Multiplying
		// by the fixed form of 17 or 62 and then dividing by a plain int keeps the fixed-point
		// scale.
		return angle + pow(angle, 3) / 3 + 2 * pow(angle, 5) / 15 + mul(pow(angle, 7), toFixBin(17L)) / 315 + mul(pow(angle, 9), toFixBin(62L)) / 2835;
	}

	/**   Sets this  FixBin to the cotangent of it's current value.
	 * @return This FixBin set to the cotangent of its former value.
	 * @throws Exception Arithmetical error such as an undefined value of cot (divisble by n*PI)
	 */
	public FixBin cot() throws Exception {
		fixRep = cot(fixRep);
		return this;
	}

	/**
	 * Returns the cotangent of a long which represents a fixed point format.
	 * @param angle in which cotangent is to be calculated, must be in RADIANS form.
	 * @return A long with the cot(angle)
	 * @throws Exception If an Arithmetical error occurs like a division by 0.
	 */
	public static long cot(long angle) throws Exception {
		// If the sine comes out exactly 0, div throws ArithmeticException.
		return div(cos(angle), sin(angle));
	}

	/**  Sets this FixBin's value to its arcsine. The value must lie strictly between -1 and 1.
	 * @return This FixBin set to the arcsine of its former value.
	 * @throws Exception If the absolute value is 1 or larger.
	 */
	public FixBin arcsin() throws Exception {
		fixRep = arcsin(fixRep);
		return this;

	}

	/**
	 * Returns the arcsin of the given argument as a long, which is a fixed point form of the notation. A series is used: x*(1+x^2/6+3x^4/40+15x^6/336).
	 * @param num The long to be evaluated at.
	 * @return A long containing arcsin(num) in fixed form.
	 * @throws Exception If the absolute value of the argument is 1 or larger.
	 */
	public static long arcsin(long num) throws Exception {
		// Only |num| < 1 in fixed form is accepted.
		if (abs(num) >= commaBitVal) {
			throw new Exception("Illegal argument Exception");
		}

		long x_sqr = mul(num, num);	//x^2

		// The series is nested so x^2 is computed once and each higher power reuses it.
		return mul(num, ONE + mul(x_sqr, ONE / 6 + mul(x_sqr, NUM3_40 + mul(x_sqr, NUM15_336))));

	}


	/**
	 * Returns the calling object's number's arccosine.
	 * @return  Called by address, sets the value of the object to the arccosine.
	 * @throws Exception  If the absolute value is 1 or larger.
	 */
	public FixBin arccos() throws Exception {
		fixRep = arccos(fixRep);
		return this;
	}

	/**
	 * Calculates the arccos of a given long in fixed point form.
	 * @param num a long containing the argument for arccos.
	 * @return A long containing the arccos(num).
	 * @throws Exception If the absolute value of num is 1 or larger.
	 */
	public static long arccos(long num) throws Exception {
		// Out-of-range input throws from arcsin before the subtraction.
		return ((PI_f / 2) - arcsin(num));
	}

	/**
	 * Returns the calling object's number's arctangent.
	 * @return  The calling object set to the arctangent of itself
	 * @throws Exception If an arithmetical error occurs in the underlying arcsin or sqrt.
	 */
	public FixBin arctan() throws Exception {
		fixRep = arctan(fixRep);
		return this;
	}

	/**The arctangent of the argument is returned by this method, computed as arcsin(num/sqrt(1+num^2)).
	 * @param num A long in fixed point form.
	 * @return A long containing arctan(num).
	 * @throws Exception If an arithmetical error occurs in the underlying arcsin or sqrt.
	 */
	public static long arctan(long num) throws Exception {
		// num / sqrt(1 + num^2) always has magnitude below 1, so arcsin's range check holds. The
		// sqrt argument is at least 1.
		return arcsin(div(num, sqrt(ONE + mul(num, num))));
	}

	/**
	 * Sets the calling object's number to its arccot.
	 * @return the calling object set to the arccotangent of its former value.
	 * @throws Exception If the absolute value is 1 or larger.
	 */
	public FixBin arccot() throws Exception {
		fixRep = arccot(fixRep);
		return this;
	}

	/** the argument is a long representing the fixed point notation of a number
	 * @param num A long strictly between -1 and 1 in fixed point form.
	 * @return  This derived from the PI/2-arctan(num). The long which represents the fixed point format of the calculated result is returned.
	 * @throws Exception If the absolute value of num is 1 or larger.
	 */
	public static long arccot(long num) throws Exception {
		// Only |num| < 1 is accepted; any other input throws an Exception with no message.
		if (num > -commaBitVal && num < commaBitVal) {
			return ((PI_f / 2) - (arctan(num)));
		} else {
			throw new Exception();
		}
	}


	/**
	 * Returns an int without any of the storage used for the decimal places; rounds the output to an
	 * int (ceiling if .5).
	 * @return An int (rounded off) equivalent of the FixBin's long
	 */
	public int intValue() {
		// Adding one half and then shifting arithmetically rounds halves upward: 2.5 gives 3 and
		// -2.5 gives -2. The int cast keeps only the low 32 bits of the shifted value.
		return (int) ((fixRep + commaBitVal / 2) >> commaBitPos);
	}


	/**
	 * Same as the non-static version, merely returns the rounded int value of the given fixed point long (.5 rounds up).
	 * @param fixRep the long representation to be converted
	 * @return an int equivalent to fixRep
	 */
	public static int intValue(long fixRep) {
		return (int) ((fixRep + commaBitVal / 2) >> commaBitPos);
	}

	/**
	 * Returns the FixBin's current number rounded off to a plain long.
	 * @return A long that contains the estimated (rounded off) value of the FixBin.
	 */
	public long longValue() {
		// This rounds the same way as intValue, e.g. -2.5 gives -2, but keeps all 40 integer bits.
		return ((fixRep + (commaBitVal / 2))) >> commaBitPos;
	}

	/**
	 * Same as the non-static version, simply returns the rounded long value of fixRep.
	 * @param fixRep the long representation to be converted
	 * @return a long equivalent to fixRep
	 */
	public static long longValue(long fixRep) {
		return ((fixRep + (commaBitVal / 2))) >> commaBitPos;
	}

	/**
	 * Returns a boolean value of whether this FixBin is greater than the FixBin passed in as a parameters
	 * @param f A FixBin with which to compare to the calling FixBin.
	 * @return A boolean set to true if the calling FixBin is greater than f, false if it is equal or less.
	 */
	public boolean greaterThan(FixBin f) {
		return (fixRep > f.fixRep);
	}

	/**
	 * Returns a boolean value of whether this FixBin is less than the FixBin passed in as a parameters
	 * @param f A FixBin with which to compare to the calling FixBin.
	 * @return A boolean set to true if the calling FixBin is less than f, false if it is equal or greater.
	 */
	public boolean lessThan(FixBin f) {
		return (fixRep < f.fixRep);
	}

	/**
	 * A method to determine whether two present objects are equal. Both must have exactly the same raw fixed point value.
	 * ONLY FOR FIXBINS
	 * @param aThat A FixBin with which to compare the base FixBin with (this)
	 * @return bolean value of whether or not the two instances are equal.
	 */
	@Override
	public boolean equals(Object aThat) {
		// The cast requires a FixBin. Any other type throws ClassCastException, and null throws
		// NullPointerException on the field read.
		FixBin that = (FixBin) aThat;
		return this.fixRep == that.fixRep;
	}

	/**
	 * Equal values give equal hash codes, as equals requires.
	 * @return A hash of the raw fixed point value.
	 */
	@Override
	public int hashCode() {
		return (int) (fixRep ^ (fixRep >>> 32));
	}

	/**
	 * Returns a boolean value of whether this FixBin is greater than or equal to the FixBin passed in as a parameters
	 * @param f A FixBin with which to compare to the calling FixBin.
	 * @return A boolean set to true if the calling FixBin is greater than or equal to f, false if it is less than.
	 */
	public boolean greaterEqual(FixBin f) {
		return (fixRep >= f.fixRep);
	}

	/**
	 * Returns a boolean value of whether this FixBin is less than or equal to the FixBin passed in as a parameters
	 * @param f A FixBin with which to compare to the calling FixBin.
	 * @return A boolean set to true if the calling FixBin is less than or equal to f, false if it is greater.
	 */
	public boolean lessEqual(FixBin f) {
		return (fixRep <= f.fixRep);
	}

	/** A static comaparison method that returns a 1 if num1 is greater than num2, -1 if num1 is less than num2, 0 if equal.
	 * @param num1 A long that is of the fix point representation for a real number.
	 * @param num2 A long that is of the fix point representation for a real number
	 * @return An int corresponding to the relative magnitude of the left argument to the right argument. ( >,<,= )
	 */
	public static int compareTo(long num1, long num2) {
		if (num1 > num2) {
			return 1;
		}
		if (num1 < num2) {
			return -1;
		}
		return 0;

	}

	/**
	 * A method to perform the essential function of abs(x) on a FixBin.
	 * This IS call by reference: the object's data is changed.
	 * @return The calling FixBin with it's desired data.
	 */
	public FixBin abs() {
		if (this.fixRep < 0) {
			fixRep = -fixRep;
		}
		return this;
	}

	/**
	 * Method to perform abs(x) on a long without regard for the FixBin's internal data structures.
	 * @param fixBinRep A long implementing the same number as the object that is to be operated on
	 * @return abs(fixBinRep) as a long.
	 */
	public static long abs(long fixBinRep) {
		return fixBinRep >= 0 ? fixBinRep : -fixBinRep;
	}

	/**
	 * A method to return a new FixBin with the value of the difference of this FixBin and FixBin f.
	 * @param f The FixBin to obtain the difference from with reference to.
	 * @return A new FixBin with the difference of the two numbers.
	 */
	public FixBin diff(FixBin f) {
		// This works on a copy, so neither this nor f changes.
		return (new FixBin(this)).sub(f).abs();	//never mutate an object you don't need to mutate
	}

}
