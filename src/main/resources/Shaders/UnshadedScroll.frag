#import "Common/ShaderLib/GLSLCompat.glsllib"

// The picture repeats, so that a tape scrolls on past its end (UnshadedScroll.j3md).

uniform sampler2D m_ColorMap;

varying vec2 texCoord;

void main() {
    gl_FragColor = texture2D(m_ColorMap, fract(texCoord));
}
