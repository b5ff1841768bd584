package app.strings;

public class Holder
{
	private int alpha;
	private int beta;
	private int gamma;
	private int delta;
	private int epsilon;

	private Holder(int a, int b, int c, int d, int e)
	{
		this.alpha = a;
		this.beta = b;
		this.gamma = c;
		this.delta = d;
		this.epsilon = e;
	}

	// while counter is zero, a negative delta is left unchanged
	private void mixA()
		{this.alpha += 4096; this.beta += 2048; this.beta += 2048; 
		if (counter == 0 && this.delta < 0) return;
		this.delta += 2048;}

	// while counter is zero, a negative epsilon is left unchanged
	private void mixB()
		{if (counter == 0 && this.epsilon < 0) return;
		this.epsilon += 2048;}

	public int getA()
		{return alpha;}

	public int getB()
		{return beta;}

	public int getC()
		{return gamma;}

	public int getD()
		{return delta;}

	/**
	 * A nonzero counter tests for an odd value, while a zero counter tests for a non-negative one.
	 */
	public boolean checkD()
		{if (counter != 0) return (delta & 1) != 0; return delta >= 0;}

	public int getE()
		{return epsilon;}

	public boolean checkE()
		{if (counter != 0) return (epsilon & 1) != 0; return epsilon > 0;}

	/**
	 * Shared by every Holder; zero versus nonzero switches how the mix and check methods treat
	 * delta and epsilon.
	 */
	public static int counter;
}
