#import "Common/ShaderLib/GLSLCompat.glsllib"

// Projects the position from the centre onto the face FACE (0 X+, 1 X-, 2 Y+, 3 Y-, 4 Z+, 5 Z-, as
// SkyFace), whose picture is seen from the centre with right and up as below.

uniform sampler2D m_Texture;
uniform float m_Brightness;
uniform float m_Alpha;

varying vec3 position;

void main() {
    vec2 st;
    #if FACE == 0
        st = vec2(position.z, position.y) / position.x;
    #elif FACE == 1
        st = vec2(-position.z, position.y) / -position.x;
    #elif FACE == 2
        st = vec2(-position.x, -position.z) / position.y;
    #elif FACE == 3
        st = vec2(-position.x, position.z) / -position.y;
    #elif FACE == 4
        st = vec2(-position.x, position.y) / position.z;
    #else
        st = vec2(position.x, position.y) / -position.z;
    #endif
    vec4 color = texture2D(m_Texture, st * 0.5 + 0.5);
    gl_FragColor = vec4(color.rgb * m_Brightness, color.a * m_Alpha);
}
