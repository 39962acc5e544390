package net.ZaldeVel.sound;

import static org.junit.jupiter.api.Assertions.*;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

import org.junit.jupiter.api.Test;

/** The curve rules: each kind's input and unit scale, the input range, the multipliers' limits and the modes. */
class SoundCurveTest
{
	/** A volume curve of the kind from 0 to 1 over the inputs 0 to max, in the given unit. */
	static SoundCurve curve(String kind, float max) throws Exception
	{
		// The class is found by its name, the kind followed by "Curve", and is built through its
		// first constructor. The Value kind takes one more argument.
		Class<?> c = Class.forName("net.ZaldeVel.sound." + kind + "Curve");
		if (kind.equals("Value"))
			return (SoundCurve) c.getConstructors()[0].newInstance(new InputUnit(), true, 0f, 1, true, 1f, 0f, true, max, max, 0, false);
		return (SoundCurve) c.getConstructors()[0].newInstance(new InputUnit(), true, 0f, true, 1f, 0f, true, max, max, 0, false);
	}

	static ControlCurve control(String kind, float post) throws Exception
	{
		return (ControlCurve) Class.forName("net.ZaldeVel.sound." + kind + "Curve").getConstructors()[0].newInstance(new InputUnit(), true, post);
	}

	@Test
	void eachKindReadsItsInputInItsUnit() throws Exception
	{
		CurveInput s = new CurveInput();
		// 45 degrees is half of 90.
		s.cosAngle = FastMath.cos(FastMath.QUARTER_PI);
		s.angle = FastMath.QUARTER_PI;
		s.axisB = s.axisC = s.axisD = s.axisE = s.axisF = 0.5f;
		s.gForce = 1;
		s.velocity.set(3, -5, 4);
		s.localVelocity.set(3, 5, 4);
		// degrees; the axes and g as they are; km/h (5 m/s = 18 km/h of 36, sideways 3 m/s = 10.8 km/h of
		// 21.6); the vertical speed in m/s
		String[] kinds = { "Acos", "Angle", "AxisPair", "BAxis", "DAxis", "EAxis", "FAxis", "Gravity", "HorizontalSpeed", "LateralSpeed", "VerticalSpeed", "Value" };
		// Each maximum puts its kind's input at half the range, so every kind gives 0.5.
		float[] max = { 90, 90, 1, 1, 1, 1, 1, 2, 36, 21.6f, 10, 36 };
		for (int i = 0; i < kinds.length; i++)
			assertEquals(0.5f, curve(kinds[i], max[i]).evaluate(s), 1e-4f, kinds[i]);
		s.cosAngle = -s.cosAngle;
		// Negating the cosine turns 45 degrees into 135.
		assertEquals(0.75f, curve("Acos", 180).evaluate(s), 1e-4f, "135 degrees (the listener below the rotor) of 180");
		s.velocity.set(0, 6, 8);
		assertEquals(0.5f, curve("DistanceRate", 72).evaluate(s), 1e-4f, "|velocity| 10 m/s of 72 km/h");
		s.localVelocity.y = -5;
		// An input below the range gives the minimum, 0.
		assertEquals(0, curve("VerticalSpeed", 10).evaluate(s), "sinking is below the range");

		ControlInput c = new ControlInput();
		c.axisValue = 0.5f;
		c.directValue = -0.5f;
		c.vector.set(-3, 4, 0);
		// A control curve gives its input times the factor passed: 0.5 * 2 = 1.
		assertEquals(1, control("Axis", 2).evaluate(c), 1e-5f);
		assertEquals(-1, control("DirectAxis", 2).evaluate(c), 1e-5f);
		// |(-3, 4, 0)| = 5 m/s = 18 km/h, and 18 * 0.1 = 1.8.
		assertEquals(1.8f, control("Distance", 0.1f).evaluate(c), 1e-4f, "5 m/s is 18 km/h");
		// XSpeed gives the size of x: -3 gives 3.
		assertEquals(3, control("XSpeed", 1).evaluate(c), 1e-5f);
		c.vector.set(100, 3, -4);
		// YzSpeed leaves out x: sqrt(9 + 16) = 5.
		assertEquals(5, control("YzSpeed", 1).evaluate(c), 1e-5f);
	}

	@Test
	void theRangeTheLimitsAndTheModes() throws Exception
	{
		CurveInput s = new CurveInput();
		s.gForce = 15;
		// 0.8 to 1.2 from 10 to 20, back to 0.8 at 30
		GravityCurve peak = new GravityCurve(new InputUnit(), true, 0.8f, true, 1.2f, 10, true, 20, 30, SoundCurve.PLAIN, true);
		// 15 is halfway up from 10 to 20, and 25 halfway down from 20 to 30. Inputs outside 10 to
		// 30 give 0.8.
		float[][] cases = { { 0, 0.8f }, { 15, 1 }, { 20, 1.2f }, { 25, 1 }, { 40, 0.8f } };
		for (float[] c : cases)
		{
			s.gForce = c[0];
			assertEquals(c[1], peak.evaluate(s), 1e-5f, "g " + c[0]);
		}
		// without a second maximum it stays at the maximum; without a minimum input the range starts at 0
		s.gForce = 5;
		// With the range 0 to 20, g 5 is a quarter of the way: 0.8 + 0.25 * 0.4 = 0.9.
		assertEquals(0.9f, new GravityCurve(new InputUnit(), true, 0.8f, true, 1.2f, 10, false, 20, 20, 0, true).evaluate(s), 1e-5f);
		s.gForce = 100;
		assertEquals(1.2f, new GravityCurve(new InputUnit(), true, 0.8f, true, 1.2f, 10, false, 20, 20, 0, true).evaluate(s), 1e-5f);
		// multipliers not given: the limits of the pitch (0.5 to 2) and of the volume (0 to 1)
		GravityCurve pitch = new GravityCurve(new InputUnit(), false, 0, false, 0, 0, true, 1, 1, 0, true);
		GravityCurve volume = new GravityCurve(new InputUnit(), false, 0, false, 0, 0, true, 1, 1, 0, false);
		s.gForce = -1;
		assertEquals(0.5f, pitch.evaluate(s));
		assertEquals(0f, volume.evaluate(s));
		s.gForce = 3;
		assertEquals(2f, pitch.evaluate(s));
		assertEquals(1f, volume.evaluate(s));
		// the modes: times the rotor speed, times the C axis's deflection
		s.gForce = 1;
		s.reference = 0.5f;
		s.axisC = -0.25f;
		assertEquals(2f, new GravityCurve(new InputUnit(), true, 2, true, 2, 0, true, 1, 1, SoundCurve.PLAIN, true).evaluate(s));
		// The rotor speed, 0.5, halves the 2.
		assertEquals(1f, new GravityCurve(new InputUnit(), true, 2, true, 2, 0, true, 1, 1, SoundCurve.REFERENCE, true).evaluate(s));
		// The C axis's deflection counts by its size: 2 * |-0.25| = 0.5.
		assertEquals(0.5f, new GravityCurve(new InputUnit(), true, 2, true, 2, 0, true, 1, 1, SoundCurve.AXIS_C, true).evaluate(s));
	}
}
