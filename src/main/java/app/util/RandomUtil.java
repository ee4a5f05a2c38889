package app.util;

import java.util.List;
import java.util.Random;

/**
 * Static utility class for providing randomness
 */
public class RandomUtil
    {
    public static final Random RANDOM = new Random();

    public static int nextInt(final int a, final int b)
      {
      // Both ends are inclusive: nextInt(1,3) yields 1, 2 or 3. If a >= b it returns a without
      // drawing.
      return (a >= b) ? a : RANDOM.nextInt(b - a + 1) + a;
      }  // public static int nextInt(final int a, final int b)


    public static char randomChar(final String s)
      {
      // An empty string makes charAt(0) throw StringIndexOutOfBoundsException.
      return s.charAt(nextInt(0,s.length()-1));
      }  // public static char randomChar(final String s)


    /**
     * Chooses a random element from a list
     *
     * @param list   The list to choose from
     *
     * @return A random element, or null if either the list is null or empty
     */
    public static <T> T randomElement(final List<T> list)
      {
      return ((list == null) || (list.size() == 0)) ? null : list.get(RANDOM.nextInt(list.size()));
      }  // public static <T> T randomElement(final List<T> list)

    }
