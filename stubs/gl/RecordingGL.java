package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU: a GL10 that draws nothing and records the name of each call it gets, with
 * the texture named by glBindTexture and the x and y of glTranslatef. glGenTextures hands out new texture names.
 */
public class RecordingGL implements InvocationHandler {
	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	int nextTexture = 1;

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int[] textures = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				textures[(Integer) args[2] + i] = nextTexture++;
			}
		}
		if (name.equals("glBindTexture")) {
			name += " " + args[1];
		} else if (name.equals("glTranslatef")) {
			name += " " + args[0] + " " + args[1];
		}
		calls.add(name);
		return null;
	}

	public int count(String call) {
		int n = 0;
		for (String c : calls) {
			if (c.equals(call)) {
				n++;
			}
		}
		return n;
	}
}
