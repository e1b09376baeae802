// Stand-in for the EasyPhotos crop fork (obfuscated callback.SelectCallback, second name): the same callback as f.m.b.c.c.
package f.m.b.c;

public abstract class c_2 extends c {
}
